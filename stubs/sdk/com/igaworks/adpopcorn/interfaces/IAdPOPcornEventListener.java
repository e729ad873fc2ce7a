/*
 * Stand-in for the IGAWorks Adpopcorn SDK's offerwall event listener: the one callback the game
 * (MainActivity) and the in-tree AdPopcornSdk fragment use.
 */
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {

	void OnClosedOfferWallPage();
}
