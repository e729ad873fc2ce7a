/*
 * Carries four public lists of board points, named for the three-three, four-four and overline
 * states plus one for all points; it has no behaviour of its own.
 */
package com.zalterel.android.game.omok.free.ai;

import java.util.ArrayList;

public class OmokStateResult
{
    public ArrayList<StonePoint> samsamPoints = new ArrayList<StonePoint>();
    public ArrayList<StonePoint> sasaPoints = new ArrayList<StonePoint>();
    public ArrayList<StonePoint> overPoints = new ArrayList<StonePoint>();
    public ArrayList<StonePoint> allPoints = new ArrayList<StonePoint>();
}
