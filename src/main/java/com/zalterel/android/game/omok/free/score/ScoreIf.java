/*
 * Defines stage scoring tables as interface constants: initFailScore builds a 100-entry fail table
 * and successScore5Clear lists 100 success scores. Both are built once, when the interface is
 * initialized.
 */
package com.zalterel.android.game.omok.free.score;

public interface ScoreIf {
	
	public static int[] STAGE_ALLCLEAR_BONUS = new int[] {200000, 600000, 1000000, 2000000};
	
	/**
	 * Indices 0 to 9 score 0 and 10 to 99 score 50; Java already zero-fills a new int array, so
	 * the first loop only restates that.
	 */
	public static int[] initFailScore() {

		int[] score = new int[100];
		
		for (int i = 0; i < 10; i++) {
			score[i] = 0;
		}
		for (int i = 10; i < 100; i++) {
			score[i] = 50;
		}
		
		return score;
	};
	
	public final static int ALREADY_SUCCESS = 10;
	public final static int ALREADY_FAIL = 10;
	public final static int[] failScore = initFailScore();
	public final static int QUESTION_COUNT = 5;
	
	/**
	 * Holds 100 entries, the same length as failScore; the step between entries grows from 100 to
	 * 200, 500 and 1000, and the last entry jumps to 80000.
	 */
	public final static int[] successScore5Clear = {
		4000, 4100, 4200, 4300,4400,4500,4600,4700,4800,4900,
		5000, 5100, 5200, 5300,5400,5500,5600,5700,5800,5900,
		6000, 6100, 6200, 6300,6400,
		7000, 7200, 7400, 7600,7800,
		8000, 8200, 8400, 8600,8800,
		9000, 9200, 9400, 9600,9800,
		10000,10200,10400,10600,10800,
		11000,11200,11400,11600,11800,
		15000,15500,16000,16500,17000,17500,18000,18500,19000,19500,
		20000,20500,21000,21500,22000,22500,23000,23500,24000,24500,
		25000,25500,26000,26500,27000,
		35000,36000,37000,38000,39000, 40000,41000,42000,43000,44000,
		45000,46000,47000,48000,49000, 50000,51000,52000,53000,54000,
		55000,56000,57000,58000,
		80000
	};
}
