/*
 * Plain data record for a purchasable package; the constructor sets all its public fields.
 */
package ss.pchj.qlib;

public class QPackage {
	public int num;
	public String qname;
	public String kname;
	public int count;
	public int bonus;
	public int gold;
	public long money;
	public int org_price;
	public int price;
	public int star;
	public String pId;

	/**
	 * Argument order differs from field order: star comes before money, so callers must pass them
	 * in that position.
	 */
	public QPackage(int num, String qname, String kname, int count, int bonus, int gold, int star, long money,
			int org_price, int price, String pid) {
		this.num = num;
		this.qname = qname;
		this.kname = kname;
		this.count = count;
		this.bonus = bonus;
		this.gold = gold;
		this.star = star;
		this.money = money;
		this.org_price = org_price;
		this.price = price;
		this.pId = pid;
	}
}
