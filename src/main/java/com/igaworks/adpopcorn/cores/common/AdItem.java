/*
 * Empty class with no fields or methods.
 */
package com.igaworks.adpopcorn.cores.common;

public class AdItem {
}
