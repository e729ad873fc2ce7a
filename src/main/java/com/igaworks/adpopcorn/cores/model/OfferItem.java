/*
 * Empty class with no fields or methods.
 */
package com.igaworks.adpopcorn.cores.model;

public class OfferItem {
}
