/*
 * Stand-in for the IGAWorks SDK's reward item type. The in-tree AdPopcornSdk fragment only passes
 * such items on, so the type has no methods here.
 */
package com.igaworks.interfaces;

public interface IgawRewardItem {
}
