/*
 * Holds a deck of card numbers 0 to n-1 and shuffles it by random pairwise swaps. Cards are handed
 * out in order through a cursor, which Init and Deal reset.
 */
package ss.pchj.qlib;

import ss.pchj.utils.Rnd;

public class QCards {

	private int m_nCur;
	private int[] mCards;

	public QCards(int nCount) {
		mCards = new int[nCount];
	}

	public void Init(int nCount) {
		for (int i = 0; i < nCount; i++) {
			mCards[i] = i;
		}
		m_nCur = 0;
	}

	public void Deal(int nNum) {
		// The swap count is clamped to 1000..2000; for example, Deal(50) does 1000 swaps and
		// Deal(5000) does 2000.
		nNum = Math.min(2000, Math.max(1000, nNum));

		Swap(0, mCards.length - 1);

		for (int i = 0; i < nNum; i++) {
			Swap(Rnd.Range(0, mCards.length), Rnd.Range(0, mCards.length));
		}
		m_nCur = 0;
	}

	public void Swap(int i, int j) {
		if (i == j) {
			return;
		}

		int tmp = mCards[j];
		mCards[j] = mCards[i];
		mCards[i] = tmp;
	}

	public int Draw() {
		// Returns -1 once every card has been drawn.
		return m_nCur >= mCards.length ? -1 : mCards[m_nCur++];
	}

	public boolean hasRemaining() {
		if (m_nCur >= mCards.length) {
			m_nCur = mCards.length;
		}
		return m_nCur < mCards.length;
	}

	public int Get(int i) {
		return mCards[i];
	}

}
