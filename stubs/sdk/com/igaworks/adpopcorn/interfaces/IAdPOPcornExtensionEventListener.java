/*
 * Stand-in for the IGAWorks Adpopcorn SDK's extension event listener. The in-tree AdPopcornSdk
 * fragment only stores it, so the type has no methods here.
 */
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornExtensionEventListener {
}
