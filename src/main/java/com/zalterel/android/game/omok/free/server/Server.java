/*
 * Sends every request the game makes to one HTTP endpoint and folds the JSON replies into the
 * shared player record held by the main activity. Each public request method first cancels any
 * download in progress and marks the object busy. It then builds form pairs, always starting with
 * the transaction type, and hands them to a single UrlDowner together with that same type. The
 * downloader answers through one of two Handlers made in the constructor: the success handler
 * parses the reply by type and the error handler records a network failure. Both then clear the
 * busy flag, so callers can check isBusy and then read m_cResult and the updated PlayerInfo
 * fields.
 */
package com.zalterel.android.game.omok.free.server;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.data.AvatarInfo;
import com.zalterel.android.game.omok.free.data.BuyHistoryInfo;
import com.zalterel.android.game.omok.free.data.GameHistoryInfo;
import com.zalterel.android.game.omok.free.data.ItemCaseInfo;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStoneInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.data.MembershipInfo;
import com.zalterel.android.game.omok.free.data.MessageInfo;
import com.zalterel.android.game.omok.free.data.NoticeInfo;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.data.QuestionInfo;
import com.zalterel.android.game.omok.free.data.RankingInfo;
import com.zalterel.android.game.omok.free.data.SpecialEventInfo;
import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.util.UtlDate;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import ss.pchj.glib.GBase;
import ss.pchj.net.UrlDowner;
import ss.pchj.utils.LogUtil;

/**
 * SERVER_IP is not declared in this class, so it comes from the implemented OmokTranTypeIf. The
 * numeric case labels in parseRecvData must stay in step with the type values callers pass to the
 * request methods, because that number is the only thing linking a reply to its parsing branch.
 */
public class Server
	implements OmokTranTypeIf
{
	/**
	 * Key of the integer status in every JSON reply; each parsing branch that reads it copies the
	 * value straight into m_cResult.
	 */
	public static final String DATA_RESULT = "result";
	/**
	 * Key of the failure text; only the login branch and one status-only branch copy it into
	 * PlayerInfo.errorMessage, and only when the status is not RESULT_OK.
	 */
	public static final String DATA_RESULT_MESSAGE = "resultMsg";
	/**
	 * Fixed text stored in PlayerInfo.errorMessage by parseError, whatever kind of failure the
	 * downloader reported.
	 */
	public static final String NETWORK_ERROR_MESSAGE = "network error";
	/**
	 * Success status, and also the value m_cResult is reset to before each reply is parsed, so a
	 * branch that never reads the status reports success.
	 */
	public static final int RESULT_OK = 0;
	/**
	 * Written locally by parseError and by the catch in parseRecvData; any other nonzero status
	 * read from a reply is stored in m_cResult unchanged.
	 */
	public static final int RESULT_ERROR = 1;
	
	/**
	 * Built once when the class is initialised, so GameApplication.getInstance() must already
	 * return the application at that point. Every request goes to this one URL, and the server
	 * tells requests apart only by the "type" pair.
	 */
	public static String MAIN_URL = "http://" + SERVER_IP + ":8080" + GameApplication.getInstance().getString(R.string.main_url);
	
	/**
	 * Must be the MainActivity: every request method and the parser cast it to reach myInfo, the
	 * PlayerInfo that all replies are written into.
	 */
	private Context context;

	/**
	 * Receives success messages from mDowner; msg.what selects the branch of parseRecvData.
	 */
	private Handler mHandler;
	/**
	 * Receives failure messages from mDowner; no reply body is read on this path, only the error
	 * is marked.
	 */
	private Handler mErrorHandler;

	/**
	 * One downloader is shared by all requests, so only one can be in flight; PreConnect stops the
	 * previous one before a new one starts.
	 */
	private UrlDowner mDowner;	
	/**
	 * True from PreConnect until either handler has run PostConnect.
	 */
	private boolean mBusy;
	
	public boolean m_bResult;
	/**
	 * Outcome of the latest reply: the server's status, RESULT_OK when the branch reads none, or
	 * RESULT_ERROR on a network or parse failure. It is written on the handlers' thread and only
	 * describes the latest request once isBusy is false again.
	 */
	public int m_cResult;
	
	/**
	 * Passed as the timeout argument of every StartDownloading call made by this class.
	 */
	private final int TIMEOUT = 15000;
	
	
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the current thread, so this
	 * constructor must run on a thread that has one, normally the UI thread. Replies and errors
	 * are then handled on that same thread, which is where parseRecvData writes PlayerInfo and
	 * calls into the activity.
	 */
	public Server(Context context)
	{
		this.context = context;
		
		mBusy = false;

		m_bResult = false;
		m_cResult = 0;
		
        // Parses first and only then calls PostConnect, so by the time isBusy turns false,
        // m_cResult and PlayerInfo already hold the new reply.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            	parseRecvData(msg.what);
                PostConnect();
            }
        };

        // Same order for failures: m_cResult and errorMessage are set before the busy flag drops.
        mErrorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            	parseError(msg.what);
                PostConnect();
            }
        };
        
        // Both handlers go to the downloader; they are the only route by which a finished request
        // reaches this object.
        mDowner = new UrlDowner(mHandler, mErrorHandler);
	}
	
	/**
	 * Returns true between the start of a request and the moment its reply or error has been
	 * processed by one of the two handlers.
	 */
	public boolean isBusy()
	{
		return mBusy;
	}
	
	/**
	 * Called first by every request method. Stopping the current download lets a newer request
	 * replace one still in flight, and the busy flag is raised before any pair is built.
	 */
	private void PreConnect()
	{
		mDowner.StopDownloading();
		mBusy = true;
	}
	
	/**
	 * Runs after every reply and every error. Besides clearing the busy flag, it sets the event id
	 * of the activity returned by GBase.getActivity() back to 0.
	 */
	private void PostConnect()
	{
		mBusy = false;
		GBase.getActivity().SetEventId(0);
	}
	
	/**
	 * Sends only the type pair; the parser branch that reads "noticelist" replaces
	 * pInfo.noticeInfo with the server's list.
	 */
	public void notice(int type)
	{
		PreConnect();
		
		try {
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			// type + "" turns the int into its decimal text, for example 7 becomes "7"; every
			// numeric value in this class is sent as a string this way.
			entityList.add(new BasicNameValuePair("type", type + ""));
			
			// The same type is passed as the message id, so it comes back as msg.what and chooses
			// the parsing branch. If an exception is caught here, this method starts no download,
			// and the busy flag stays as PreConnect set it.
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike most requests, the user id comes from the caller rather than myInfo. The reply fills
	 * one of three ranking lists, depending on which type value is sent.
	 */
	public void ranking(int type, long userid)
	{
		PreConnect();
		
		try {
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends only the type; when the reply carries a non-null "questionlist", parseRecvData
	 * replaces pInfo.questionList with it.
	 */
	public void questionList(int type)
	{
		PreConnect();
		
		try {
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends whatever value pInfo.openstage holds at call time, so that field must already be set
	 * to the value the server should record.
	 */
	public void nextStage(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));
			entityList.add(new BasicNameValuePair("openstage", pInfo.openstage + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Carries only the type and the logged-in user id taken from myInfo.
	 */
	public void questionWin(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pairs as questionWin; only the type value tells the two apart on the server.
	 */
	public void questionJoin(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * itemindex is forwarded unchanged as the "index" pair; no range check happens before sending.
	 */
	public void questionItemBuy(int type, int itemindex)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));
			entityList.add(new BasicNameValuePair("index", itemindex + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The friend phone numbers go out as the single string pInfo.installFriendPhoneNumbers, while
	 * the user id comes from the caller rather than from myInfo.
	 */
	public void rankingfriend(int type, long userid)
	{
		PreConnect();		
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));
			entityList.add(new BasicNameValuePair("friendphonenumber", pInfo.installFriendPhoneNumbers));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * The nickname is percent-encoded as UTF-8 before it goes into the pair, and a null nickname
	 * makes URLEncoder throw, which is caught and printed. On success, the parser branch that
	 * records a sent heart keys heartSendMap by pInfo.tempHeartSendUserid, not by this friendid,
	 * so that field must hold the same id.
	 */
	public void heartSend(int type, long userid, long friendid)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));
			entityList.add(new BasicNameValuePair("frienduserid", friendid + ""));
			entityList.add(new BasicNameValuePair("nickname", URLEncoder.encode(pInfo.nickname, "utf-8")));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a finished game. The result pair comes from pInfo.getGameResult(), bfirst is 1 when
	 * pInfo.isFirst() is true and 0 otherwise, isgiveup is the caller's flag as given, and
	 * positions is sent exactly as passed in.
	 */
	public void disconnectGameUpdate(int type, long userid, long otheruserid, String positions, int giveupyn)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));				
			entityList.add(new BasicNameValuePair("otheruserid", otheruserid + ""));
			entityList.add(new BasicNameValuePair("result", pInfo.getGameResult() + ""));				
			int bfirst = pInfo.isFirst() ? 1 : 0;
			entityList.add(new BasicNameValuePair("bfirst", bfirst + ""));	
			entityList.add(new BasicNameValuePair("isgiveup", giveupyn + ""));
			entityList.add(new BasicNameValuePair("positions", positions));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports only the outcome from pInfo.getGameResult(); the branch that reads "singlewin" and
	 * "singlelose" then overwrites the local counts with the server's numbers.
	 */
	public void singleGameUpdate(int type, long userid)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));
			entityList.add(new BasicNameValuePair("result", pInfo.getGameResult() + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * phonenumber is sent as given. The success branch that updates the invite lists reads
	 * pInfo.tempInviteSendPhonenumber instead, so that field must hold the same number.
	 */
	public void inviteSend(int type, long userid, String phonenumber)
	{
		PreConnect();		
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));
			entityList.add(new BasicNameValuePair("phonenumber", phonenumber));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the caller's userid instead of the one in myInfo.
	 */
	public void drop(int type, long userid)
	{
		PreConnect();
		
		try {
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", userid + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the value pInfo.pushreceiveyn holds at call time, so the field must already carry the
	 * new setting.
	 */
	public void pushUpdate(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));
			entityList.add(new BasicNameValuePair("pushreceiveyn", pInfo.pushreceiveyn + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The reply's "messagelist" replaces pInfo.messageList. That branch never reads the status, so
	 * m_cResult stays RESULT_OK unless parsing throws.
	 */
	public void messageList(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The message id comes from pInfo.tempMessageId, not from a parameter, so that field decides
	 * which message the update applies to.
	 */
	public void messageUpdate(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("id", pInfo.tempMessageId + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pairs as messageUpdate but without an "id", so the request is not tied to one message.
	 */
	public void messageUpdateAll(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * The reply's "avatarlist" replaces pInfo.avatarList whether or not the status is RESULT_OK.
	 */
	public void selectAvatarInfo(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * avatartype and buytype are forwarded unchanged; the purchase reply branch rebuilds the
	 * avatar list only when the status is RESULT_OK.
	 */
	public void buyAvatarInfo(int type, int avatartype, int buytype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("avatartype", avatartype + ""));				
			entityList.add(new BasicNameValuePair("buytype", buytype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the player's own id and, under "buyuserid", the id of the other account named by the
	 * caller.
	 */
	public void buyOtherHistoryInfo(int type, long buyuserid)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("buyuserid", buyuserid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * index is sent unchanged, with no local range check.
	 */
	public void buyMyHistoryInfo(int type, int index)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", index + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * avatartype is forwarded unchanged; its reply is status only.
	 */
	public void changeAvatarType(int type, int avatartype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("avatartype", avatartype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The reply's "historylist" replaces pInfo.gameHistoryList, but only on RESULT_OK.
	 */
	public void selectGameHistory(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends pInfo.tempBuyHistoryUserid under the "userid" key, so the server sees that account
	 * instead of the player's own. Its history lands in the same gameHistoryList that
	 * selectGameHistory fills, replacing the player's own entries.
	 */
	public void selectOtherGameHistory(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.tempBuyHistoryUserid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * id and removelock are forwarded unchanged as numbers in text form.
	 */
	public void updateGameHistoryLock(int type, int id, int removelock)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("id", id + ""));				
			entityList.add(new BasicNameValuePair("removelock", removelock + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * positions goes out as given, with no encoding applied here.
	 */
	public void saveGameHistorySingle(int type, String positions)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("positions", positions));				
					
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The reply's "membershiplist" replaces pInfo.membershipList whatever the status.
	 */
	public void selectMembershipInfo(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both codes are forwarded unchanged; the purchase reply branch rebuilds membershipList only
	 * on RESULT_OK.
	 */
	public void buyMembershipInfo(int type, int membershiptype, int buytype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("membershiptype", membershiptype + ""));				
			entityList.add(new BasicNameValuePair("buytype", buytype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the chosen membershiptype for the logged-in user; the reply carries only a status.
	 */
	public void changeMembershipType(int type, int membershiptype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("membershiptype", membershiptype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The reply's "allist" replaces pInfo.itemStoneList whatever the status.
	 */
	public void selectAlInfo(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * index is sent unchanged. On success the reply branch stores the returned "itemstonetype" and
	 * "bexist" in the temporary fields and rebuilds itemStoneList.
	 */
	public void buyAlInfo(int type, int index)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", index + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * itemstonetype is forwarded unchanged; its reply is status only.
	 */
	public void changeAlType(int type, int itemstonetype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("itemstonetype", itemstonetype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the type is sent. The levelup reply branch subtracts the price of the entry at
	 * pInfo.tempSelectListIdx, so that index must point at the entry with this itemstonetype.
	 */
	public void levelupAlType(int type, int itemstonetype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("itemstonetype", itemstonetype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The reply's "tonglist" replaces pInfo.itemCaseList whatever the status.
	 */
	public void selectTongInfo(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirrors buyAlInfo for cases: on success the temporary case type and existence flag are set
	 * and itemCaseList is rebuilt.
	 */
	public void buyTongInfo(int type, int index)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", index + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * itemcasetype is forwarded unchanged; its reply is status only.
	 */
	public void changeTongType(int type, int itemcasetype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("itemcasetype", itemcasetype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the type is sent. The matching reply branch prices the entry at pInfo.tempSelectListIdx
	 * in itemCaseList, so that index must refer to this case type.
	 */
	public void levelupTongType(int type, int itemcasetype)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("itemcasetype", itemcasetype + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The two style arguments are named alstyle but sent under the "tongstyle1" and "tongstyle2"
	 * keys. Those keys and the type are what separate this request from composeAlType.
	 */
	public void composeTongType(int type, int alstyle1, int alstyle2, int grade)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("tongstyle1", alstyle1 + ""));				
			entityList.add(new BasicNameValuePair("tongstyle2", alstyle2 + ""));				
			entityList.add(new BasicNameValuePair("grade", grade + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same shape as composeTongType, but the styles go out under the "alstyle1" and "alstyle2"
	 * keys.
	 */
	public void composeAlType(int type, int alstyle1, int alstyle2, int grade)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("alstyle1", alstyle1 + ""));				
			entityList.add(new BasicNameValuePair("alstyle2", alstyle2 + ""));				
			entityList.add(new BasicNameValuePair("grade", grade + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a completed purchase from pInfo.billingInfo. Unlike most requests, the cast to
	 * MainActivity sits outside the try, so a failing cast reaches the caller instead of being
	 * printed.
	 */
	public void billingHistory(int type)
	{
		PreConnect();		
		
		PlayerInfo pInfo = ((MainActivity) context).myInfo;
		
		try {
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));				
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("nickname", URLEncoder.encode(pInfo.nickname, "utf-8")));
			// The billing fields are sent raw, while the nickname above is percent-encoded.
			entityList.add(new BasicNameValuePair("billingorderid", pInfo.billingInfo.billingorderid));
			entityList.add(new BasicNameValuePair("billingid", pInfo.billingInfo.billingid));
			entityList.add(new BasicNameValuePair("billingamount", pInfo.billingInfo.billingamount + ""));
			entityList.add(new BasicNameValuePair("purchaseData", pInfo.billingInfo.purchaseData));
			entityList.add(new BasicNameValuePair("dataSignature", pInfo.billingInfo.dataSignature));
			// A fixed market label is sent with every purchase report.
			entityList.add(new BasicNameValuePair("billingmarket", "google"));
			// The local shop selection is mapped to the server's product index through
			// ProductType2.RubyShopServerIndex. A selection of 2, for example, sends
			// RubyShopServerIndex[2]; a selection outside the array throws, the exception is
			// caught, and no download starts.
			entityList.add(new BasicNameValuePair("index", ProductType2.RubyShopServerIndex[pInfo.tempSelectRubyShopIndex] + ""));
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Login and account creation in one call. The nickname and photourl are percent-encoded as
	 * UTF-8, while deviceid, phonenumber and the friend numbers are sent raw, and the app's
	 * package name is added. The cast here also sits outside the try.
	 */
	public void loginCreate(int type, long userid, String deviceid, String phonenumber)
	{
		PreConnect();		
		
		PlayerInfo pInfo = ((MainActivity) context).myInfo;
		
		try {
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));				
			entityList.add(new BasicNameValuePair("userid", userid + ""));				
			entityList.add(new BasicNameValuePair("nickname", URLEncoder.encode(pInfo.nickname, "utf-8")));
			entityList.add(new BasicNameValuePair("photourl", URLEncoder.encode(pInfo.photourl, "utf-8")));
			entityList.add(new BasicNameValuePair("deviceid", deviceid));
			entityList.add(new BasicNameValuePair("phonenumber", phonenumber));				
			entityList.add(new BasicNameValuePair("package", GameApplication.getInstance().getPackageName()));				
			entityList.add(new BasicNameValuePair("friendphonenumber", pInfo.installFriendPhoneNumbers));				
		
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * msgtype is ignored, so every failure looks the same to callers: RESULT_ERROR plus the fixed
	 * network message. No PlayerInfo list is touched, so data from earlier replies stays in place.
	 */
	private void parseError(int msgtype)
	{
		m_cResult = RESULT_ERROR;
		
		PlayerInfo pInfo = ((MainActivity) context).myInfo;		
		pInfo.errorMessage = NETWORK_ERROR_MESSAGE;
	}
	
	
	/**
	 * Turns the finished reply into PlayerInfo updates. m_cResult is reset before parsing so that
	 * branches which never read "result" report RESULT_OK, and any exception from GetResult, the
	 * JSON parse or a branch sets RESULT_ERROR instead. A type with no case leaves m_cResult at 0
	 * and changes nothing else.
	 */
	private void parseRecvData(int msgtype)
	{
		try {
			m_cResult = 0;
			
			// GetResult hands back the body of the request that just finished; a body that is not
			// JSON throws on the next step and ends up as RESULT_ERROR.
			String result = mDowner.GetResult();		
			JSONObject responseData = new JSONObject(result);
					        	
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			// Cleared on every reply that parses as JSON, so a message left by an earlier failure
			// does not outlive the next successful parse.
			pInfo.errorMessage = "";
			
			// msgtype is the transaction type the request was sent with
			switch (msgtype) {
				case 101:
					// This inner try catches its own exceptions, so a failure in this branch is
					// only printed and the outer catch never sets RESULT_ERROR. m_cResult keeps
					// whatever had been assigned before the throw.
					try {
						m_cResult = responseData.getInt(Server.DATA_RESULT);
			        	if (m_cResult == RESULT_OK) {
			        		// The player record is filled before loginComplete runs, so the
			        		// activity works with the new data, and only then is the same object
			        		// registered with GameApplication.
			        		pInfo.parseMyData(responseData);
			        		MainActivity mainActivity = (MainActivity) context;
			        		mainActivity.loginComplete();
							GameApplication.getInstance().setMyInfo(pInfo);
						}
						else {
							// On failure, the server's text becomes pInfo.errorMessage.
							pInfo.errorMessage = responseData.getString(Server.DATA_RESULT_MESSAGE);
						}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					break;
					
				// Status-only reply: nothing else in PlayerInfo changes.
				case 104:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 105:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						// The array is fetched before the clear, so a reply without "noticelist"
						// throws first and the old notices stay. An element that fails to parse
						// midway leaves a partly filled list, and m_cResult becomes RESULT_ERROR.
						JSONArray noticelist = responseData.getJSONArray("noticelist");								
						
						pInfo.noticeInfo.clear();
						for (int i = 0; i < (int) noticelist.length(); i++) {
							NoticeInfo noticeinfo = new NoticeInfo();
							noticeinfo.parseJsonData(noticelist.getJSONObject(i));
							pInfo.noticeInfo.add(noticeinfo);
						}
					}
					break;
					
				case 108:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray rankinglist = responseData.getJSONArray("rankinglist");								
						
						pInfo.rankingInfo1.clear();
						for (int i = 0; i < (int) rankinglist.length(); i++) {
							RankingInfo rankinginfo = new RankingInfo();
							rankinginfo.parseJsonData(rankinglist.getJSONObject(i));
							pInfo.rankingInfo1.add(rankinginfo);
						}
						// myRanking1 is also written by the first friend-ranking branch, so
						// whichever of the two replies arrives last decides its value.
						pInfo.myRanking1 = responseData.getInt("myranking");			
					}
					break;
					
				case 109:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray rankinglist = responseData.getJSONArray("rankinglist");								
						
						pInfo.rankingInfo2.clear();
						for (int i = 0; i < (int) rankinglist.length(); i++) {
							RankingInfo rankinginfo = new RankingInfo();
							rankinginfo.parseJsonData(rankinglist.getJSONObject(i));
							pInfo.rankingInfo2.add(rankinginfo);
						}
						// Shared with the second friend-ranking branch in the same way as
						// myRanking1.
						pInfo.myRanking2 = responseData.getInt("myranking");			
					}
					break;
					
				case 110:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray rankinglist = responseData.getJSONArray("rankinglist");								
						
						pInfo.rankingInfo3.clear();
						for (int i = 0; i < (int) rankinglist.length(); i++) {
							RankingInfo rankinginfo = new RankingInfo();
							rankinginfo.parseJsonData(rankinglist.getJSONObject(i));
							pInfo.rankingInfo3.add(rankinginfo);
						}
						// Shared with the third friend-ranking branch in the same way as
						// myRanking1.
						pInfo.myRanking3 = responseData.getInt("myranking");			
					}
					break;
					
				case 114:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					
					if (m_cResult == RESULT_OK) {
						// String equality against the purchased product id picks which
						// special-event list gets a new entry; any other product adds nothing
						// here.
						if ("omok_plus_event01".equals(pInfo.billingInfo.billingid)) {
							SpecialEventInfo info = new SpecialEventInfo();
							// The event window starts at today's date formatted with
							// UtlDate.dateFormat and ends at the date UtlDate.getNextDate(30)
							// returns.
							info.startdate = UtlDate.getCurrentDate(UtlDate.dateFormat);
							info.enddate = UtlDate.getNextDate(30);
							pInfo.specialEventOneList.add(info);
							// Raises the application's new-message flag so other screens can
							// notice the added event.
							GameApplication.getInstance().setNewMessage(true);
						} else if ("omok_plus_event02".equals(pInfo.billingInfo.billingid)) {
							SpecialEventInfo info = new SpecialEventInfo();
							info.startdate = UtlDate.getCurrentDate(UtlDate.dateFormat);
							info.enddate = UtlDate.getNextDate(30);
							pInfo.specialEventTwoList.add(info);
							GameApplication.getInstance().setNewMessage(true);
						}
					}
					
					break;
										
				case 205:
				    m_cResult = responseData.getInt(Server.DATA_RESULT);
					// Only failure text is kept; a successful reply changes nothing else.
					if (m_cResult != RESULT_OK) {
						pInfo.errorMessage = responseData.getString(Server.DATA_RESULT_MESSAGE);
					}
					break;
					
				case 206:
					{
						// This branch reads no status, so m_cResult stays at the 0 set above
						// unless parsing throws.
						JSONArray messagelist = responseData.getJSONArray("messagelist");	
						pInfo.messageList.clear();
						for (int i = 0; i < (int) messagelist.length(); i++) {
							MessageInfo messageInfo = new MessageInfo();
							messageInfo.parseMyData(messagelist.getJSONObject(i));
		        			pInfo.messageList.add(messageInfo);
		        		}
					}
					break;
					
				case 207:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
				    if (m_cResult == RESULT_OK) {  
				    	// On success the server's counts overwrite the local ones; nothing is
				    	// added or subtracted on the client.
				    	pInfo.heartcount = responseData.getInt("heartcount");	
				    	pInfo.rubycount = responseData.getInt("rubycount");	
				    }
					break;
					
				case 208:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
				    if (m_cResult == RESULT_OK) {  
				    	// Same overwrite as the branch above, for a different request type.
				    	pInfo.heartcount = responseData.getInt("heartcount");	
				    	pInfo.rubycount = responseData.getInt("rubycount");	
				    }
					break;
					
				case 209:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 210:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {  
						// Values fixed in code and written on success; neither comes from the
						// reply.
						pInfo.nRewardPhase = 3;
						pInfo.reviewyn = 1;
				    }
					break;
					
				case 211:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 212:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 213:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						
						// The end date is read whatever the status, so a reply without "enddate"
						// throws and turns m_cResult into RESULT_ERROR even after a successful
						// status.
						pInfo.adRemoveEnddate = responseData.getString("enddate");			
					}
					break;
										
				case 218:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray avatarlist = responseData.getJSONArray("avatarlist");								
						
						// Refreshed regardless of status, unlike the purchase branch below that
						// rebuilds the list only on RESULT_OK.
						pInfo.avatarList.clear();
						for (int i = 0; i < (int) avatarlist.length(); i++) {
							AvatarInfo avatarInfo = new AvatarInfo();
							avatarInfo.parseData(avatarlist.getJSONObject(i));
		        			pInfo.avatarList.add(avatarInfo);
		        		}
					}
					break;
					
				case 219:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray membershiplist = responseData.getJSONArray("membershiplist");								
						
						// Refreshed regardless of status, the same way as the avatar list above.
						pInfo.membershipList.clear();
						for (int i = 0; i < (int) membershiplist.length(); i++) {
							MembershipInfo membershipInfo = new MembershipInfo();
							membershipInfo.parseData(membershiplist.getJSONObject(i));
		        			pInfo.membershipList.add(membershipInfo);
		        		}
					}
					break;
					
				case 220:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						// A failed purchase leaves the previous avatar list untouched.
						if (m_cResult == RESULT_OK) {
							JSONArray avatarlist = responseData.getJSONArray("avatarlist");								
							
							pInfo.avatarList.clear();
							for (int i = 0; i < (int) avatarlist.length(); i++) {
								AvatarInfo avatarInfo = new AvatarInfo();
								avatarInfo.parseData(avatarlist.getJSONObject(i));
			        			pInfo.avatarList.add(avatarInfo);
			        		}							
						}
					}
					break;
					
				case 221:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						// A failed purchase leaves the previous membership list untouched.
						if (m_cResult == RESULT_OK) {
							JSONArray membershiplist = responseData.getJSONArray("membershiplist");								
							
							pInfo.membershipList.clear();
							for (int i = 0; i < (int) membershiplist.length(); i++) {
								MembershipInfo membershipInfo = new MembershipInfo();
								membershipInfo.parseData(membershiplist.getJSONObject(i));
			        			pInfo.membershipList.add(membershipInfo);
			        		}							
						}
					}
					break;
					
				case 222:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 223:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 224:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						// Raises the application's new-message flag on success only.
						GameApplication.getInstance().setNewMessage(true);
					}
					break;
					
				case 231:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray rankinglist = responseData.getJSONArray("rankinglist");								
						
						pInfo.friendRankingInfo1.clear();
						for (int i = 0; i < (int) rankinglist.length(); i++) {
							RankingInfo rankinginfo = new RankingInfo();
							rankinginfo.parseJsonData(rankinglist.getJSONObject(i));
							pInfo.friendRankingInfo1.add(rankinginfo);
						}
						// Called only after the loop, once friendRankingInfo1 holds every entry of
						// this reply; only this first friend ranking rebuilds that map, not the
						// other two.
						pInfo.makeFriendQuestionMap();
						pInfo.myRanking1 = responseData.getInt("myranking");			
					}
					break;
					
				case 232:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray rankinglist = responseData.getJSONArray("rankinglist");								
						
						pInfo.friendRankingInfo2.clear();
						for (int i = 0; i < (int) rankinglist.length(); i++) {
							RankingInfo rankinginfo = new RankingInfo();
							rankinginfo.parseJsonData(rankinglist.getJSONObject(i));
							pInfo.friendRankingInfo2.add(rankinginfo);
						}
						pInfo.myRanking2 = responseData.getInt("myranking");			
					}
					break;
					
				case 233:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray rankinglist = responseData.getJSONArray("rankinglist");								
						
						pInfo.friendRankingInfo3.clear();
						for (int i = 0; i < (int) rankinglist.length(); i++) {
							RankingInfo rankinginfo = new RankingInfo();
							rankinginfo.parseJsonData(rankinglist.getJSONObject(i));
							pInfo.friendRankingInfo3.add(rankinginfo);
						}
						pInfo.myRanking3 = responseData.getInt("myranking");			
					}
					break;
					
				case 236:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						// Records the send time from pInfo.getServerTime(), keyed by
						// pInfo.tempHeartSendUserid. A second send to the same id replaces the
						// earlier time.
						pInfo.heartSendMap.put(pInfo.tempHeartSendUserid, pInfo.getServerTime());
					}
					break;
					
				case 237:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						// The number stored in pInfo.tempInviteSendPhonenumber is added to the
						// invited list and then removed from the player's phone-number collection.
						pInfo.inviteFriendList.add(pInfo.tempInviteSendPhonenumber);
						pInfo.removePhoneNumber(pInfo.tempInviteSendPhonenumber);
					}
					break;
					
				case 238:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						pInfo.singlewin = responseData.getInt("singlewin");			
						pInfo.singlelose = responseData.getInt("singlelose");
					}
					break;
										
				// Both types share this branch, so whichever history was requested, the player's
				// own or another's, replaces pInfo.gameHistoryList.
				case 239:
				case 243:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						JSONArray historylist = responseData.getJSONArray("historylist");								
						pInfo.gameHistoryList.clear();
						
						for (int i = 0; i < (int) historylist.length(); i++) {
							GameHistoryInfo history = new GameHistoryInfo();
							history.parseMyData(historylist.getJSONObject(i));
							pInfo.gameHistoryList.add(history);
		        		}		
					}
					break;
					
				case 240:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 241:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 242:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						JSONArray buyhistorylist = responseData.getJSONArray("buyhistorylist");	
						pInfo.buyHistoryMap.clear();
						
						for (int i = 0; i < (int) buyhistorylist.length(); i++) {
							BuyHistoryInfo buyHistoryInfo = new BuyHistoryInfo();
							buyHistoryInfo.parseData(buyhistorylist.getJSONObject(i));
							// Keyed by buyuserid, so two entries with the same buyer id leave only
							// the later one.
							pInfo.buyHistoryMap.put(buyHistoryInfo.buyuserid, buyHistoryInfo);
		        		}							
					}
					break;
					
				case 244:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						// On success the server's totals, streak, score and level overwrite the
						// local values.
						pInfo.totalwin = responseData.getInt("totalwin");			
						pInfo.totallose = responseData.getInt("totallose");
						pInfo.successivevictories = responseData.getInt("successivevictories");
						pInfo.levelscore = responseData.getInt("levelscore");
						pInfo.level = responseData.getInt("level");
					}
					break;
					
				case 245:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray allist = responseData.getJSONArray("allist");								
						
						// Refreshed regardless of status, like the other list-select branches.
						pInfo.itemStoneList.clear();
						for (int i = 0; i < (int) allist.length(); i++) {
							ItemStoneInfo itemStoneInfo = new ItemStoneInfo();
							itemStoneInfo.parseData(allist.getJSONObject(i));
		        			pInfo.itemStoneList.add(itemStoneInfo);
		        		}
					}
					break;
					
				case 246:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						if (m_cResult == RESULT_OK) {
							JSONArray allist = responseData.getJSONArray("allist");	
							
							// The stone type the server returns and whether the player already had
							// it are kept in temporary fields for the caller to read after the
							// reply.
							pInfo.tempItemStoneType = responseData.getInt("itemstonetype");
							pInfo.tempItemStoneExist = responseData.getBoolean("bexist");
							
							LogUtil.debug("######## myInfo.tempItemStoneType:" + pInfo.tempItemStoneType);
							
							pInfo.itemStoneList.clear();
							for (int i = 0; i < (int) allist.length(); i++) {
								ItemStoneInfo itemStoneInfo = new ItemStoneInfo();
								itemStoneInfo.parseData(allist.getJSONObject(i));
			        			pInfo.itemStoneList.add(itemStoneInfo);
			        		}						
						}
					}
					break;
					
				case 247:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 248:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) { 
						// The price comes from the entry at tempSelectListIdx before the list is
						// cleared, using its level before the upgrade. At level 2, for example,
						// ItemStonePriceInfo's level-2 price is subtracted from rubycount. An
						// index outside the old list throws, and the catch sets RESULT_ERROR even
						// though the server reported success.
						ItemStoneInfo iInfo = pInfo.itemStoneList.get(pInfo.tempSelectListIdx);
						int ruby = ItemStonePriceInfo.getCurrentLevelupPrice(iInfo.itemstonetype, iInfo.level);
						pInfo.rubycount -= ruby;
						
						// After the local deduction, the list is rebuilt from "allist", so the
						// upgraded entry is replaced by the server's version.
						JSONArray allist = responseData.getJSONArray("allist");
						pInfo.itemStoneList.clear();
						for (int i = 0; i < (int) allist.length(); i++) {
							ItemStoneInfo itemStoneInfo = new ItemStoneInfo();
							itemStoneInfo.parseData(allist.getJSONObject(i));
		        			pInfo.itemStoneList.add(itemStoneInfo);
		        		}						
				    }
					break;
					
				case 249:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						JSONArray tonglist = responseData.getJSONArray("tonglist");								
						
						// Case list refreshed regardless of status.
						pInfo.itemCaseList.clear();
						for (int i = 0; i < (int) tonglist.length(); i++) {
							ItemCaseInfo itemCaseInfo = new ItemCaseInfo();
							itemCaseInfo.parseData(tonglist.getJSONObject(i));
		        			pInfo.itemCaseList.add(itemCaseInfo);
		        		}
					}
					break;
					
				case 250:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						if (m_cResult == RESULT_OK) {
							JSONArray tonglist = responseData.getJSONArray("tonglist");	

							// Same temporary-field handoff as the stone branch, using the case
							// type and existence flag.
							pInfo.tempItemCaseType = responseData.getInt("itemcasetype");
							pInfo.tempItemCaseExist = responseData.getBoolean("bexist");
							
							LogUtil.debug("######## myInfo.tempItemCaseType:" + pInfo.tempItemCaseType);
							
							pInfo.itemCaseList.clear();
							for (int i = 0; i < (int) tonglist.length(); i++) {
								ItemCaseInfo itemCaseInfo = new ItemCaseInfo();
								itemCaseInfo.parseData(tonglist.getJSONObject(i));
			        			pInfo.itemCaseList.add(itemCaseInfo);
			        		}							
						}
					}
					break;
					
				case 251:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 252:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					if (m_cResult == RESULT_OK) { 
				    	// Same order as the stone upgrade: the case price at the old level is
				    	// taken from the current entry, then the list is replaced by "tonglist".
				    	ItemCaseInfo iInfo = pInfo.itemCaseList.get(pInfo.tempSelectListIdx);
						int ruby = ItemCasePriceInfo.getCurrentLevelupPrice(iInfo.itemcasetype, iInfo.level);
						pInfo.rubycount -= ruby;
						
						JSONArray tonglist = responseData.getJSONArray("tonglist");								
						pInfo.itemCaseList.clear();
						for (int i = 0; i < (int) tonglist.length(); i++) {
							ItemCaseInfo itemCaseInfo = new ItemCaseInfo();
							itemCaseInfo.parseData(tonglist.getJSONObject(i));
		        			pInfo.itemCaseList.add(itemCaseInfo);
		        		}						
				    }
					break;
					
				case 253:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						if (m_cResult == RESULT_OK) {
							JSONArray allist = responseData.getJSONArray("allist");	
							
							// Another stone reply that sets the same temporary fields and rebuilds
							// the list, but only on success.
							pInfo.tempItemStoneType = responseData.getInt("itemstonetype");
							pInfo.tempItemStoneExist = responseData.getBoolean("bexist");
							
							LogUtil.debug("######## myInfo.tempItemStoneType:" + pInfo.tempItemStoneType);
							
							pInfo.itemStoneList.clear();
							for (int i = 0; i < (int) allist.length(); i++) {
								ItemStoneInfo itemStoneInfo = new ItemStoneInfo();
								itemStoneInfo.parseData(allist.getJSONObject(i));
			        			pInfo.itemStoneList.add(itemStoneInfo);
			        		}						
						}
					}
					break;
					
				case 254:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						if (m_cResult == RESULT_OK) {
							JSONArray tonglist = responseData.getJSONArray("tonglist");	

							// Case counterpart of the branch above.
							pInfo.tempItemCaseType = responseData.getInt("itemcasetype");
							pInfo.tempItemCaseExist = responseData.getBoolean("bexist");
							
							LogUtil.debug("######## myInfo.tempItemCaseType:" + pInfo.tempItemCaseType);
							
							pInfo.itemCaseList.clear();
							for (int i = 0; i < (int) tonglist.length(); i++) {
								ItemCaseInfo itemCaseInfo = new ItemCaseInfo();
								itemCaseInfo.parseData(tonglist.getJSONObject(i));
			        			pInfo.itemCaseList.add(itemCaseInfo);
			        		}							
						}
					}
					break;
					
				case 255:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;

				case 256:
					{
						m_cResult = responseData.getInt(Server.DATA_RESULT);
						
						if (m_cResult == RESULT_OK) {
							// org.json reports both a missing key and an explicit null as null
							// here, and either way the previous questions are kept instead of
							// being cleared.
							if (!responseData.isNull("questionlist")) {
								pInfo.questionList.clear();
        						JSONArray count = responseData.getJSONArray("questionlist");
        						for (int i = 0; i < (int) count.length(); i++) {
        							QuestionInfo question = new QuestionInfo();
		                        	question.parseData(count.getJSONObject(i));
		                        	pInfo.questionList.add(question);
		        				}
        					}
						}
					}					
					break;
					
				case 257:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 258:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 259:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 260:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
					
				case 261:
					m_cResult = responseData.getInt(Server.DATA_RESULT);
					break;
			}
		} catch (Exception e) {
			// Any exception outside the login branch's own try lands here, including a missing
			// "result" key. errorMessage stays empty if the body parsed as JSON; if the body was
			// not JSON, it keeps its previous value.
			m_cResult = RESULT_ERROR;
			e.printStackTrace();
		}
	}

	
	/**
	 * couponnumber is sent exactly as typed, with no URL encoding or trimming.
	 */
	public void couponRegister(int type, String couponnumber)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("couponnumber", couponnumber));				
					
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The shop index is read from pInfo.tempSelectHeartShopIndex, so the selection must be stored
	 * there before calling. It is sent as is, not mapped through a table as in billingHistory.
	 */
	public void heartBuy(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", pInfo.tempSelectHeartShopIndex + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
				
	}
	
	/**
	 * Same pattern as heartBuy, reading the selection from pInfo.tempSelectPencilShopIndex.
	 */
	public void pencilBuy(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", pInfo.tempSelectPencilShopIndex + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Same pattern as heartBuy, reading the selection from pInfo.tempSelectUndoShopIndex.
	 */
	public void undoBuy(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", pInfo.tempSelectUndoShopIndex + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern as heartBuy, reading the selection from pInfo.tempSelectAdRemoveShopIndex; a
	 * reply branch that reads "enddate" stores it in pInfo.adRemoveEnddate.
	 */
	public void adRemoveBuy(int type)
	{
		PreConnect();
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			entityList.add(new BasicNameValuePair("index", pInfo.tempSelectAdRemoveShopIndex + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * No reward amount is sent; the request carries only the type and the user id.
	 */
	public void videoReward(int type)
	{
		PreConnect();		
		
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				
			
			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Carries only the type and the user id; the matching success branch sets the reward phase and
	 * review flag locally.
	 */
	public void reviewUpdate(int type)
	{
		PreConnect();		
				
		try {
			PlayerInfo pInfo = ((MainActivity) context).myInfo;
			List<BasicNameValuePair> entityList = new ArrayList<BasicNameValuePair>();
			entityList.add(new BasicNameValuePair("type", type + ""));
			entityList.add(new BasicNameValuePair("userid", pInfo.userid + ""));				

			mDowner.StartDownloading(MAIN_URL, type, TIMEOUT, entityList);
		}catch (Exception e) {
			e.printStackTrace();
		}		
	}	
	
}
