/*
 * Holds one player's account, game and screen state for the game client and fills it from server
 * JSON objects. parseMyData loads the signed-in player's full profile and item lists. It then
 * prunes expired avatars and memberships against an estimated server clock, removes friends and
 * invitees from the contact list, and groups friends by question number. parseGameStartData and
 * parseGameListData fill smaller sets of fields. The server clock is the millisecond value last
 * received plus the System.nanoTime elapsed since, and every date check in the class reads it
 * through getServerTime. levelCheck rederives level and a 0..10000 progress value from levelscore
 * after each profile parse.
 */
package com.zalterel.android.game.omok.free.data;

import android.content.pm.PackageInfo;
import android.support.v4.util.LongSparseArray;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.util.UtlByte;
import com.zalterel.util.UtlDate;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import ss.pchj.utils.LogUtil;

public class PlayerInfo {
	public long userid;						// 회원ID
	public String nickname;					// 별명
	public String photourl;					// 자기사진URL
	public String phonenumber;
	public String adid;
	public String deviceid;
	public int level;						// 레벨
	public int levelscore;					// 레벨점수
	public int successivevictories;			// 연승
	public int totalwin;					// 총승수
	public int totallose;					// 총패수
	public int heartcount;					// 하트개수
	public int rubycount;					// 루비개수
	public int pencilcount;					// 무료 찿기 개수
	public int singlewin;					// 1팀 승수
	public int singlelose;					// 1팀 패수
	public int undocount;					// 무르기 아이템 개수
	public int avatartype;					// 아바타타입
	public int membershiptype;				// 회원권타입
	public int historycount;				// 기보함시용가능 개수
	public int connectioncount;				// 회원수
	public int playingcount;				// 게임중회원수
	/**
	 * Filled by parseGameStartData with the old level just before the new one is read, so a caller
	 * can compare before and after a game; levelscoreprev works the same way.
	 */
	public int levelprev;					// 이전 레벨
	public int levelscoreprev;				// 이전 레벨점수
	public boolean isfour;
	public int alstyle;						// 돌종류
	public int tongstyle;					// 기보통종류
	public int pushreceiveyn;				// 푸쉬받는지여부
	public int reviewyn;
	public int historylockcount;			// 리스트에서 감출 수
	public String adRemoveEnddate;			// 광고제거날짜
	public int serverVersion;				// 서버버젼
	public String serverPackage;			// 서버 패키지명
	/**
	 * Server clock in milliseconds at the moment of receipt; only meaningful together with
	 * serverRecvNanoTime, which parseMyData sets in the same step.
	 */
	private long servertime;				// 서버시간(timemillis값)
	private long serverRecvNanoTime;		// 서버시간 받은 후 Nanotime
	private int gameResult;					// 이김/짐/비김
	/**
	 * Written directly by parseGameListData but through setFirst by parseGameStartData, so only
	 * the latter also updates altype.
	 */
	private boolean bfirst;					// 흑돌인지 백돌인지
	/**
	 * 1 when bfirst is true and 2 when false, as set by setFirst; it stays 0 until setFirst is
	 * called.
	 */
	private int altype;
	public int dummyuseryn;					// 기계사용자 모드
	public int rewardheartcount;			// 복기보상용 하트 개수
	public int rewardrubycount;				// 복기보상용 루비 개수
	public int nRewardPhase = 0;
	
	public int openstage;					// 열린단계
	public int openstep;					// 열린단게
	public int currentStage;				// 현재단게
	public int currentStep;					// 현재 단게
	
	// 임시데이터 영역 //
	public int tempSelectSpecialIndex;			// 특수최초다운로드 선택 Index
	public int tempSelectListIdx;				// 리스트 아이템 세팅 인덱스
	public boolean tempItemStoneExist;			// 돌 데이터 존재가 셋팅에 되었는지 여부
	public int tempItemStoneType;				// 셋팅된 돌 타입
	public boolean tempItemCaseExist;			// 기보통 데이터 존재가 셋팅에 되었는지 여부
	public int tempItemCaseType;				// 셋팅된 기보통 타입
	public int tempSelectAdRemoveShopIndex;
	public int tempSelectHeartShopIndex;
	public int tempSelectRubyShopIndex;
	public int tempSelectUndoShopIndex;
	public int tempSelectPencilShopIndex;
	public int tempBuyMyHistoryIndex;
	public String tempInviteSendPhonenumber;
	public long tempBuyHistoryUserid;
	public long tempHeartSendUserid;
	public int tempQuestionItemIdx;
	public String tempGameHistory;
	
	public int tempResultheart;
	public long tempResultscore;
	
	// 임시데이터 영역 끝 //

	public String errorMessage;
	
	// 화면별 변수
	public ArrayList<Contact> contactList;							// 연락처 전체데이터, 연락처화면
	/**
	 * Keyed by phone number. contactMap and contactList must be assigned before parseMyData sees a
	 * rankinglist or invitelist entry, because removePhoneNumber dereferences both.
	 */
	public HashMap<String, Contact> contactMap;								// 연락처 전체데이터
	public ArrayList<String> inviteFriendList = new ArrayList<String>();// 친구초대 화면
	public ArrayList<NoticePopupInfo> noticePopupInfoList = new ArrayList<NoticePopupInfo>();
	public ArrayList<MessageInfo> messageList = new ArrayList<MessageInfo>();
	/**
	 * Friend userid to last heart send time from heartsendlist; a repeated userid keeps the later
	 * entry.
	 */
	public HashMap<Long, Long> heartSendMap = new HashMap<Long, Long>();
	/**
	 * Built by parseMyData as a condition string, e.g. numbers A and B give phonenumber='A' or
	 * phonenumber='B'; left unchanged when the ranking list is empty.
	 */
	public String installFriendPhoneNumbers;			// 설치한 친구 폰번호들
	public String notInstallFriendPhoneNumbers;			// 설치안한 친구 폰번호들
	public Contact myContact;
	
	public boolean isUndoUse;
	/**
	 * Question number to the friends currently on that question, rebuilt by makeFriendQuestionMap.
	 */
	public HashMap<Integer, ArrayList<RankingInfo>> friendQuestionMap = new HashMap<Integer, ArrayList<RankingInfo>>();
	public NoticePopupInfo currentNoticeInfo;
	public QuestionInfo currentQuestion;
	public boolean isQuestionOk;
	public int retryRequestCount;
	public int currentItemInfo;
	
	// 공지사항
	public ArrayList<NoticeInfo> noticeInfo = new ArrayList<NoticeInfo>();
	public int currentNotice;
	
	public int myRanking1;
	public int myRanking2;
	public int myRanking3;
	public ArrayList<RankingInfo> rankingInfo1 = new ArrayList<RankingInfo>();
	public ArrayList<RankingInfo> rankingInfo2 = new ArrayList<RankingInfo>();
	public ArrayList<RankingInfo> rankingInfo3 = new ArrayList<RankingInfo>();
	
	// 친구 랭킹
	public ArrayList<RankingInfo> friendRankingInfo1 = new ArrayList<RankingInfo>();
	public ArrayList<RankingInfo> friendRankingInfo2 = new ArrayList<RankingInfo>();
	public ArrayList<RankingInfo> friendRankingInfo3 = new ArrayList<RankingInfo>();
	
	// 뷰-페이저
	public int tempRankingphase;
	public int tempMixPhase;
	public int tempMixItem1;
	public int tempMixItem2;
	public int tempMixGrade;
	public boolean isUpdate;
	
	public ArrayList<SpecialEventInfo> specialEventOneList = new ArrayList<SpecialEventInfo>();
	public ArrayList<SpecialEventInfo> specialEventTwoList = new ArrayList<SpecialEventInfo>();
	
	public int tempMembershipBuyType;
	public int tempAvatarBuyType;
	public int tempAlBuyType;
	public int tempTongBuyType;
	public int tempMessageId;
	public int tempMessageIndex;
	
	public int tempMembershipType;	// 선택한 회원권 타입
	public int tempAvatarType;		// 선택한 아바타 타입
	
	/**
	 * Keyed by buyuserid, so two purchases from the same user keep only the last one parsed.
	 */
	public LongSparseArray<BuyHistoryInfo> buyHistoryMap = new LongSparseArray<BuyHistoryInfo>();

	public ArrayList<AvatarInfo> avatarList = new ArrayList<AvatarInfo>();
	public ArrayList<MembershipInfo> membershipList = new ArrayList<MembershipInfo>();	
	
	public ArrayList<GameRoom> watchGameRoomList = new ArrayList<GameRoom>();
	public ArrayList<GameRoom> friendGameRoomList = new ArrayList<GameRoom>();
	public ArrayList<GameHistoryInfo> gameHistoryList = new ArrayList<GameHistoryInfo>();
	public ArrayList<ItemStoneInfo> itemStoneList = new ArrayList<ItemStoneInfo>();
	public ArrayList<ItemCaseInfo> itemCaseList = new ArrayList<ItemCaseInfo>();
	public ArrayList<QuestionInfo> questionList = new ArrayList<QuestionInfo>();
	private GameRoom watchingGameRoom;
	private long watchingRoomid;
	private long friendRoomid;
	private PlayerInfo watchWinnerInfo;
	private int watchcount;
	private GameHistoryInfo currentHistory;
	private int currentHistoryIndex;
	
	public BillingResultInfo billingInfo;
	
	/**
	 * Progress toward the next level scaled to 0..10000, set by levelCheck.
	 */
	public int leveluppercent;
	
	/**
	 * Required keys are read with getInt and getString, which throw if absent. The catch then only
	 * prints the trace, so fields set before the failure keep their new values and everything
	 * after it is skipped. Optional keys are guarded by isNull. Lists are cleared before
	 * refilling, except noticePopupInfoList, which is replaced, and the special event lists,
	 * heartSendMap and inviteFriendList, which are appended to.
	 */
	public void parseMyData(JSONObject jsonObject) {
		try {
			LogUtil.debug("&&&& jsonObject : " + jsonObject);
			
			heartcount = jsonObject.getInt("heartcount");
			rubycount = jsonObject.getInt("rubycount");
			levelscore = jsonObject.getInt("levelscore");
			level = jsonObject.getInt("level");
			totalwin = jsonObject.getInt("totalwin");
			totallose = jsonObject.getInt("totallose");
			successivevictories = jsonObject.getInt("successivevictories");
			singlewin = jsonObject.getInt("singlewin");
			singlelose = jsonObject.getInt("singlelose");
			undocount = jsonObject.getInt("undocount");
			avatartype = jsonObject.getInt("avatartype");
			membershiptype = jsonObject.getInt("membershiptype");
			
			pushreceiveyn = jsonObject.getInt("pushreceiveyn");
			reviewyn = jsonObject.getInt("reviewyn");
			historycount = jsonObject.getInt("historycount");
			historylockcount = jsonObject.getInt("historylockcount");
			connectioncount = jsonObject.getInt("connectioncount");
			playingcount = jsonObject.getInt("playingcount");
			alstyle = jsonObject.getInt("alstyle");
			tongstyle = jsonObject.getInt("tongstyle");
			
			if(!jsonObject.isNull("pencilcount")) pencilcount = jsonObject.getInt("pencilcount");

			if(!jsonObject.isNull("openstage")) openstage = jsonObject.getInt("openstage");
			if(!jsonObject.isNull("openstep")) openstep = jsonObject.getInt("openstep");
			
			// The receive nanoTime is taken right after the server time is stored, so
			// getServerTime can add only the time elapsed since this point.
			if(!jsonObject.isNull("servertime")) {
				servertime = jsonObject.getLong("servertime");
				serverRecvNanoTime = System.nanoTime();
			}
			
			serverVersion = jsonObject.getInt("version");
			serverPackage = jsonObject.getString("updatepackage");
			
			// Throws if the package is not found, which the outer catch absorbs along with the
			// remaining parse.
			PackageInfo packageInfo = null;
			packageInfo = MainActivity.getInstance().getPackageManager().getPackageInfo(GameApplication.getInstance().getPackageName(), 0);
			
			int versionCode = packageInfo.versionCode;
			LogUtil.debug("###### setVersionInfo versionCode:" + versionCode + " , serverVersion:" + serverVersion);
			
			// isUpdate is only ever set to true here, never back to false.
			if(serverVersion > versionCode) {
				isUpdate = true;
			}
			
			// 사용자용 팝업 정보 리스트
			noticePopupInfoList = new ArrayList<NoticePopupInfo>();
			JSONArray noticepopuplistArray = jsonObject.getJSONArray("noticepopuplist");
			for(int i=0; i<noticepopuplistArray.length(); ++i) {
				NoticePopupInfo noticePopupInfo = new NoticePopupInfo();
				noticePopupInfo.parseJsonData(noticepopuplistArray.getJSONObject(i));
				noticePopupInfoList.add(noticePopupInfo);
			}
			
			// 광고제거
			if(!jsonObject.isNull("enddate")) {
				adRemoveEnddate = jsonObject.getString("enddate");
			}
			
			// 회원권
			if(!jsonObject.isNull("membershiplist")) {
				JSONArray membershiplistArray = jsonObject.getJSONArray("membershiplist");
				membershipList.clear();
				
				for(int i=0; i<membershiplistArray.length(); ++i) {
					MembershipInfo membershipInfo = new MembershipInfo();
					membershipInfo.parseData(membershiplistArray.getJSONObject(i));
					membershipList.add(membershipInfo);
				}
			}
			
			// 돌
			if(!jsonObject.isNull("allist")) {
				JSONArray allistArray = jsonObject.getJSONArray("allist");
				itemStoneList.clear();
				
				for(int i=0; i<allistArray.length(); ++i) {
					ItemStoneInfo itemStoneInfo = new ItemStoneInfo();
					itemStoneInfo.parseData(allistArray.getJSONObject(i));
					itemStoneList.add(itemStoneInfo);
				}
			}
			
			// 기보통
			if(!jsonObject.isNull("tonglist")) {
				JSONArray tonglistArray = jsonObject.getJSONArray("tonglist");
				itemCaseList.clear();
				
				for(int i=0; i<tonglistArray.length(); ++i) {
					ItemCaseInfo itemCaseInfo = new ItemCaseInfo();
					itemCaseInfo.parseData(tonglistArray.getJSONObject(i));
					itemCaseList.add(itemCaseInfo);
				}
			}
			
			// 아바타
			if(!jsonObject.isNull("avatarlist")) {
				JSONArray avatarArray = jsonObject.getJSONArray("avatarlist");
				avatarList.clear();
				
				for(int i=0; i<avatarArray.length(); ++i) {
					AvatarInfo avatarInfo = new AvatarInfo();
					avatarInfo.parseData(avatarArray.getJSONObject(i));
					avatarList.add(avatarInfo);
				}
			}
			
			// 구매내역
			if(!jsonObject.isNull("buyhistorylist")) {
				JSONArray buyhistoryArray = jsonObject.getJSONArray("buyhistorylist");
				buyHistoryMap.clear();
				
				for(int i=0; i<buyhistoryArray.length(); ++i) {
					BuyHistoryInfo buyHistoryInfo = new BuyHistoryInfo();
					buyHistoryInfo.parseData(buyhistoryArray.getJSONObject(i));
					buyHistoryMap.put(buyHistoryInfo.buyuserid, buyHistoryInfo);
				}
			}
			
			// Only a positive count raises the application's new message flag; zero leaves any
			// earlier flag untouched.
			if(!jsonObject.isNull("messagecount")) {
				int messagecount = jsonObject.getInt("messagecount");
				if(messagecount > 0)
					GameApplication.getInstance().setNewMessage(true);
			}
			
			// 특수버튼 1
			if(!jsonObject.isNull("specialeventonelist")) {
				JSONArray specialeventonelistArray = jsonObject.getJSONArray("specialeventonelist");
				
				for(int i=0; i<specialeventonelistArray.length(); ++i) {
					SpecialEventInfo specialEventInfo = new SpecialEventInfo();
					specialEventInfo.parseMyData(specialeventonelistArray.getJSONObject(i));
					specialEventOneList.add(specialEventInfo);
				}
			}
			
			// 특수버튼 2
			if(!jsonObject.isNull("specialeventtwolist")) {
				JSONArray specialeventtwolistArray = jsonObject.getJSONArray("specialeventtwolist");
				
				for(int i=0; i<specialeventtwolistArray.length(); ++i) {
					SpecialEventInfo specialEventInfo = new SpecialEventInfo();
					specialEventInfo.parseMyData(specialeventtwolistArray.getJSONObject(i));
					specialEventTwoList.add(specialEventInfo);
				}
			}
			
			// Must run after the avatar and membership lists and servertime are parsed, since both
			// checks compare end dates against getServerTime.
			checkAvatar();
			checkMembership();
			
			if(!jsonObject.isNull("myranking")) {
				myRanking1 = jsonObject.getInt("myranking");
			}
			
			// Each friend from the ranking list is added to friendRankingInfo1, appended to the
			// condition string and removed from the contacts. The " or " separator is skipped
			// after the last index, so the string never ends with one.
			if(!jsonObject.isNull("rankinglist")) {
				JSONArray rankingArray2 = jsonObject.getJSONArray("rankinglist");
				friendRankingInfo1.clear();
				
				StringBuilder idBuffer = new StringBuilder();
				for(int i=0; i<rankingArray2.length(); ++i) {
					RankingInfo rankinginfo2 = new RankingInfo();
					rankinginfo2.parseJsonData(rankingArray2.getJSONObject(i));
					friendRankingInfo1.add(rankinginfo2);
					
					idBuffer.append("phonenumber=");
					idBuffer.append("'"+ rankinginfo2.phonenumber + "'");
					if(rankingArray2.length()-1 != i) idBuffer.append(" or ");
					
					// 연락처에서 제거
					removePhoneNumber(rankinginfo2.phonenumber);
				}
				// Runs after the whole list is parsed; it skips the entry whose userid matches
				// this object's userid, which parseMyData itself never sets.
				makeFriendQuestionMap();
				if(rankingArray2.length() > 0)
					installFriendPhoneNumbers = idBuffer.toString();
			}
			
			// 하트 친구별 최근 전송시간
			if(!jsonObject.isNull("heartsendlist")) {
				JSONArray rankingArray2 = jsonObject.getJSONArray("heartsendlist");
				for(int i=0; i<rankingArray2.length(); ++i) {
					HeartSendInfo heartSendInfo = new HeartSendInfo();
					heartSendInfo.parseMyData(rankingArray2.getJSONObject(i));
					heartSendMap.put(heartSendInfo.userid, heartSendInfo.sendtime);
				}
			}
			
			// 친구 초대 보낸 사람
			if(!jsonObject.isNull("invitelist")) {
				JSONArray invitelistArray = jsonObject.getJSONArray("invitelist");
				
				for(int i=0; i<invitelistArray.length(); ++i) {
					String phonenumber = invitelistArray.getString(i);
					inviteFriendList.add(phonenumber);
					
					// 연락처에서 제거
					removePhoneNumber(phonenumber);
				}
			}
			
			// Overwrites the level just read from the server with the one derived from levelscore.
			levelCheck();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Rotates level and levelscore into the prev fields before reading new values, then uses
	 * setFirst so altype follows bfirst. levelCheck at the end recomputes level and leveluppercent
	 * from the new score. On an exception, fields already assigned stay updated.
	 */
	public void parseGameStartData(JSONObject jsonObject) {
		try {
			nickname = jsonObject.getString("nickname");
			nickname = UtlByte.getDecoding(nickname);
			heartcount = jsonObject.getInt("heartcount");
			rubycount = jsonObject.getInt("rubycount");
			levelprev = level;
			levelscoreprev = levelscore;
			levelscore = jsonObject.getInt("levelscore");
			level = jsonObject.getInt("level");
			totalwin = jsonObject.getInt("totalwin");
			totallose = jsonObject.getInt("totallose");
			successivevictories = jsonObject.getInt("successivevictories");
			dummyuseryn = jsonObject.getInt("dummyuseryn");
			bfirst = jsonObject.getBoolean("bfirst");
			setFirst(bfirst);
			connectioncount = jsonObject.getInt("connectioncount");
			playingcount = jsonObject.getInt("playingcount");
			alstyle = jsonObject.getInt("alstyle");
			tongstyle = jsonObject.getInt("tongstyle");
			
			levelCheck();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Fills only display and record fields for a player shown in a list; level is taken as sent,
	 * with no levelCheck, and altype is not derived from bfirst.
	 */
	public void parseGameListData(JSONObject jsonObject) {
		try {			
			userid = jsonObject.getLong("userid");
			nickname = jsonObject.getString("nickname");
			nickname = UtlByte.getDecoding(nickname);
			photourl = jsonObject.getString("photourl");
			photourl = UtlByte.getDecoding(photourl);
			levelscore = jsonObject.getInt("levelscore");
			level = jsonObject.getInt("level");
			totalwin = jsonObject.getInt("totalwin");
			totallose = jsonObject.getInt("totallose");
			bfirst = jsonObject.getBoolean("bfirst");
			alstyle = jsonObject.getInt("alstyle");
			tongstyle = jsonObject.getInt("tongstyle");

		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * True when either special event list holds an entry.
	 */
	public boolean isBuySpecialEvent() {
		if(specialEventOneList.size() > 0 || specialEventTwoList.size() > 0) {
			return true;
		} else 
			return false;
	}
	
	
	/**
	 * Each entry's type is set to 0 for the first list and 1 for the second before getInfoMessage
	 * is called, so the text depends on that field. Every entry ends with a newline; with both
	 * lists empty the result is an empty string.
	 */
	public String getBuySpecialEventMessage() {
		String message="";
		for(int i=0; i<specialEventOneList.size(); ++i) {
			SpecialEventInfo specialEventInfo = specialEventOneList.get(i);
			specialEventInfo.type = 0;
			message += specialEventInfo.getInfoMessage();
			message += "\n";
		}
		
		for(int i=0; i<specialEventTwoList.size(); ++i) {
			SpecialEventInfo specialEventInfo = specialEventTwoList.get(i);
			specialEventInfo.type = 1;
			message += specialEventInfo.getInfoMessage();
			message += "\n";
		}

		return message;
	}
	
	
	// 클라이언트의 nanotime 값과 mill 값의 객차로 접속 후 시간 계산하고, 최초 접속 직후 서버에서 받은 servertime을 더하면 서버 접속 후 시각이 된다.
	public long getServerTime() {
		// Elapsed nanoseconds are divided by 1,000,000 to get milliseconds, e.g. servertime
		// 1,000,000 and 2.5 s since receipt gives 1,000,000 + 2,500 = 1,002,500. System.nanoTime
		// is monotonic, so changing the device clock does not shift this value. Before servertime
		// has been received both fields are 0.
		long serverTime = servertime + (System.nanoTime() - serverRecvNanoTime) / (1000*1000);
		return serverTime;
	}
	
	/**
	 * Ads show when no end date is stored, never for the fixed permanent end date, and otherwise
	 * only when dateGap2 from the current server date to the end date is negative.
	 */
	public boolean isAdShow() {
		if((adRemoveEnddate == null) || (adRemoveEnddate.length() == 0)) {
			return true;
		} else {
			// 종신
			if("9999-12-31".equals(adRemoveEnddate)) return false; 
			
			String currentDate = UtlDate.getCurrentDate(getServerTime());
			long dategap = UtlDate.dateGap2(currentDate, adRemoveEnddate);
			return dategap < 0 ? true : false;
		}
	}
	
	
	/**
	 * The permanent end date gets its own label instead of a remaining-time text.
	 */
	public String getAdRemoveTimeStr() {
		String result;
		if((adRemoveEnddate == null) || (adRemoveEnddate.length() == 0)) {
			result = "구매내역 없음";
		} else {
			if("9999-12-31".equals(adRemoveEnddate))
				result = "평생 제거됨";
			else
				result = "남은기간:" + UtlDate.dateGap(getServerTime(), adRemoveEnddate);
		}
			
		return result;
	}
	
	
	public String getRemainDate(String enddate) {
		String result = "남은기간:" + UtlDate.dateGap(getServerTime(), enddate);
		return result;
	}
	
	/**
	 * Same as getRemainDate except that a line break follows the label.
	 */
	public String getRemainDate2(String enddate) {
		String result = "남은기간:\n" + UtlDate.dateGap(getServerTime(), enddate);
		return result;
	}
	
	public boolean isEndlessAdRemove() {
		if("9999-12-31".equals(adRemoveEnddate))
			return true;
		return false;
	}
	
	/**
	 * Walks backward so that removing index i does not shift entries not yet visited. Each expired
	 * avatar is dropped, and the current avatartype resets to 0 if it was that one. A second pass
	 * resets avatartype to 0 when a positive value matches no remaining avatar.
	 */
	public void checkAvatar() {
		for(int i=avatarList.size()-1; i>=0; --i) {
			AvatarInfo avatarInfo = avatarList.get(i);
			
			// 사용기간 종료된 놈
			String currentDate = UtlDate.getCurrentDate(getServerTime());
			long dategap = UtlDate.dateGap2(currentDate, avatarInfo.enddate);
			if(dategap < 0) {
				if(avatartype == avatarInfo.avatartype) avatartype = 0;
				avatarList.remove(i);
			}
		}
		
		// 현재 아바타가 0보다 클 때, 보유 목록에 없으면 0으로 되돌린다
		if(avatartype > 0) {
			if(avatarList.size() != 0) {
				boolean isApply = false;
				for(int i=avatarList.size()-1; i>=0; --i) {
					AvatarInfo avatarInfo = avatarList.get(i);
					if(avatartype == avatarInfo.avatartype) {
						isApply = true;
					}
				}
				
				if(!isApply) avatartype = 0;
			} else {
				avatartype = 0;
			}
		}
	}
	
	/**
	 * Same backward pruning as checkAvatar. Afterward, a positive membershiptype is reset only
	 * when the list is empty, not when it merely lacks a matching entry.
	 */
	public void checkMembership() {
		for(int i=membershipList.size()-1; i>=0; --i) {
			MembershipInfo membershipInfo = membershipList.get(i);
			
			// 사용기간 종료된 놈
			String currentDate = UtlDate.getCurrentDate(getServerTime());
			long dategap = UtlDate.dateGap2(currentDate, membershipInfo.enddate);
			if(dategap < 0) {
				if(membershiptype == membershipInfo.membershiptype) membershiptype = 0;
				membershipList.remove(i);
			}
		}
		
		if(membershiptype > 0 && membershipList.size() == 0) membershiptype = 0;
	}
	
	/**
	 * Removes the number from the map and then every list entry with that number, iterating
	 * backward so removals do not skip elements.
	 */
	public void removePhoneNumber(String phonenumber) {
		// 연락처에서 제거 -> Map
		contactMap.remove(phonenumber);
		
		// 연락처에서 제거 -> List
		for(int j=contactList.size()-1; j>=0; --j) {
			Contact contact = contactList.get(j);
			if(phonenumber.equals(contact.getPhonenum())) {
				contactList.remove(contact);
			}
		}
	}

	public int getAltype() {
		return altype;
	}

	public void setAltype(int altype) {
		this.altype = altype;
	}

	public boolean isFirst() {
		return bfirst;
	}

	/**
	 * Keeps altype in step with the colour flag: true gives 1, false gives 2.
	 */
	public void setFirst(boolean isFirst) {
		bfirst = isFirst;
		if(isFirst)
			this.altype = 1;
		else
			this.altype = 2;
	}

	public int getGameResult() {
		return gameResult;
	}

	public void setGameResult(int result) {
		gameResult = result;
	}
	
	/**
	 * level becomes the first index whose cumulative total exceeds levelscore, or 33 when none
	 * does. Progress is (levelupScores[level] - remaining) / levelupScores[level] * 10000. For
	 * example, levelup 200, total 500 and score 350 leave 150 remaining, so progress is 50/200,
	 * which gives 2500. Results outside 0..10000 are forced to 10000.
	 */
	public void levelCheck() {
		// set level
		level = 33;
		for(int i=0; i<OmokGameScore.levelTotalScores.length; ++i) {
			if(OmokGameScore.levelTotalScores[i] > levelscore) {
				level = i;
				break;
			}
		}
		
		LogUtil.debug("######### levelCheck level:" + level);
		 
		// Relies on index level, including 33, being valid in both OmokGameScore arrays.
		int temp1 = OmokGameScore.levelupScores[level];
		int temp2 = OmokGameScore.levelTotalScores[level] - levelscore;
		
		leveluppercent = (int)(((float)(temp1-temp2)/(float)temp1) * 10000);
		if(leveluppercent < 0 || leveluppercent > 10000) leveluppercent = 10000;
	}

	public GameRoom getWatchingGameRoom() {
		return watchingGameRoom;
	}

	public void setWatchingGameRoom(GameRoom watchingGameRoom) {
		this.watchingGameRoom = watchingGameRoom;
	}

	public long getWatchingRoomid() {
		return watchingRoomid;
	}

	public void setWatchingRoomid(long watchingRoomid) {
		this.watchingRoomid = watchingRoomid;
	}

	public long getFriendRoomid() {
		return friendRoomid;
	}

	public void setFriendRoomid(long friendRoomid) {
		this.friendRoomid = friendRoomid;
	}

	public PlayerInfo getWatchWinnerInfo() {
		return watchWinnerInfo;
	}

	public void setWatchWinnerInfo(PlayerInfo watchWinnerInfo) {
		this.watchWinnerInfo = watchWinnerInfo;
	}

	public int getWatchcount() {
		return watchcount;
	}

	public void setWatchcount(int watchcount) {
		// Logs each new count before storing it.
		LogUtil.debug("########### setWatchcount :" + watchcount);
		this.watchcount = watchcount;
	}
	
	public GameHistoryInfo getCurrentHistory() {
		return currentHistory;
	}

	public void setCurrentHistory(GameHistoryInfo currentHistory) {
		this.currentHistory = currentHistory;
	}

	public int getCurrentHistoryIndex() {
		return currentHistoryIndex;
	}

	public void setCurrentHistoryIndex(int currentHistoryIndex) {
		this.currentHistoryIndex = currentHistoryIndex;
	}
	
	
	/**
	 * Counts history entries whose removelock equals 1; a null list gives 0.
	 */
	public int getLockCount() {
		int lockcount = 0;
		if(gameHistoryList != null) {
			for(int i=0; i<gameHistoryList.size(); ++i) {
				if(gameHistoryList.get(i).removelock == 1) lockcount++;
			}
		}
		return lockcount;
	}
	
	/**
	 * With no custom stone style the index is altype (1 or 2); otherwise it is alstyle + 5, e.g.
	 * style 3 gives 8.
	 */
	public int getAlImageIndex() {
		int index = 0;
		if(this.alstyle == 0) {
			index = this.getAltype();
		} else {			
			index = this.alstyle + 5;
		}
		return index;
	}
	
	/**
	 * Uses the custom stone only when this player has one and it differs from the opponent's
	 * style, e.g. both on style 3 falls back to altype so the two sides stay distinguishable.
	 */
	public int getAlImageIndex(int otherAlStyle) {
		int index = 0;
		if(this.alstyle != 0 && otherAlStyle != this.alstyle) {
			index = this.alstyle + 5;
		} else {
			index = this.getAltype();
		}
		return index;
	}
	
	/**
	 * Level of the first owned stone whose type matches alstyle, or 0 when none matches;
	 * getCurrentTongLevel does the same for tongstyle.
	 */
	public int getCurrentAlLevel() {
		int result = 0;
		
		for(int i=0; i<itemStoneList.size(); ++i) {
			ItemStoneInfo info = itemStoneList.get(i);
			if(info.itemstonetype == alstyle) {
				result = info.level;
				break;
			}
		}
		
		return result;
	}
	
	public int getCurrentTongLevel() {
		int result = 0;
		
		for(int i=0; i<itemCaseList.size(); ++i) {
			ItemCaseInfo info = itemCaseList.get(i);
			if(info.itemcasetype == tongstyle) {
				result = info.level;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Groups friendRankingInfo1 by the question number StageStepManager gives for each friend's
	 * openstage and openstep, skipping this player's own userid. The map is cleared first, so it
	 * always reflects the current list.
	 */
	public void makeFriendQuestionMap() {
		friendQuestionMap.clear();
		
		for(int i=0; i<friendRankingInfo1.size(); ++i) {
			RankingInfo rankingInfo = friendRankingInfo1.get(i);
			if(rankingInfo.userid == userid) continue;
			
			int question = StageStepManager.getCurrentQuestionNumber(rankingInfo.openstage, rankingInfo.openstep);
			
			ArrayList<RankingInfo> questionList = friendQuestionMap.get(question);
			if(questionList == null) questionList = new ArrayList<RankingInfo>();
			questionList.add(rankingInfo);
			friendQuestionMap.put(question, questionList);
		}
	}
	
	/**
	 * Returns null, not an empty list, when no friend is on that question.
	 */
	public ArrayList<RankingInfo> getQuestionFriendList(int question) {
		return friendQuestionMap.get(question);
	}

	
}
