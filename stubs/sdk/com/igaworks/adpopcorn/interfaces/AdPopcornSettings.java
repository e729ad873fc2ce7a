/*
 * Stand-in for the IGAWorks Adpopcorn SDK's settings type. AdPopcornSdk takes it in its constructor
 * and casts it to its AdPopcornConfig, so the type has no methods here.
 */
package com.igaworks.adpopcorn.interfaces;

public interface AdPopcornSettings {
}
