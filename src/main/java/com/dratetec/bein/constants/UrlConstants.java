/*
 * Holds the backend endpoint URLs that requests are sent to, plus a few integer message codes.
 * Most endpoints are HOST followed by a path segment. CONTACTS and the four Sbb cash and bank card
 * endpoints carry their own full base instead. Every field is a static final constant built only
 * from literals, so the compiler inlines the strings into the classes that use them, and a change
 * here takes effect only after those classes are rebuilt. The path segment does not always match
 * the constant name; for example GROUP_THREAD_LIST ends in ThreadGroupList, so look up the string
 * rather than the name.
 */
package com.dratetec.bein.constants;

// url地址
public class UrlConstants {

	// HOST
	public static final String HOST = "http://www.backend.example:8080/";
	/**
	 * Its base is a separate literal rather than HOST, so changing HOST leaves this endpoint as it
	 * is.
	 */
	public static final String CONTACTS = "http://www.backend.example:8088/Contacts";

	// USER模块
	// 1. 登录
	public static final String LOGIN = HOST + "Login";
	// 2. 绑定用户手机
	public static final String BIND_PHONE = HOST + "BindPhone";
	// 3. 注册用户
	public static final String USER_REGISTER = HOST + "UserRegister";
	// 4. 获取验证码
	public static final String MOBILE_CODE = HOST + "MobileCode";
	// 5. 忘记密码
	public static final String FORGOT_PASSWORD = HOST + "ForgotPassword";
	// 6. 重置密码
	public static final String RESET_PASSWORD = HOST + "ResetPassword";

	// BASIC模块
	// 7. 主菜单列表
	public static final String MENU_LIST = HOST + "MenuList";
	// 8. 获取用户信息
	public static final String USER_PROFILE = HOST + "UserProfile";
	// 9. 修改用户信息
	public static final String UPDATE_USER_PROFILE = HOST + "UpdateUserProfile";
	// 10. 隐私设置
	public static final String PRIVACY_SETTING = HOST + "PrivacySetting";
	// 11. Bein内部成员
	public static final String BEIN_MEMBERS = HOST + "BeinMembers";
	// 12.添加收藏
	public static final String FAVORITE = HOST + "Favorite";
	// 13.添加关注
	public static final String FOLLOW = HOST + "Follow";
	// 14.添加赞
	public static final String LIKE = HOST + "Like";
	// 15.Insider
	public static final String INSIDER = HOST + "Insider";
	// 16.Together
	public static final String TOGETHER = HOST + "Together";
	// 17.Friends
	public static final String FRIENDS = HOST + "Friends";
	// 18.Famous
	public static final String FAMOUS = HOST + "Famous";
	// 19.FollowList
	public static final String FOLLOW_LIST = HOST + "FollowList";
	// 20.GlobalSearch
	public static final String GLOBAL_SEARCH = HOST + "GlobalSearch";
	// 21.CommentList
	public static final String COMMENT_LIST = HOST + "CommentList";
	// 22.CommentPublish
	public static final String COMMENT_PUBLISH = HOST + "CommentPublish";


	// Recommend模块
	// 1. 推荐分类列表
	public static final String RECOMMEND_CATE_LIST = HOST + "RecommendCateList";
	// 2. 推荐列表
	public static final String RECOMMEND_LIST = HOST + "RecommendList";
	// 8. 推荐我的列表
	public static final String RECOMMEND_MYLIST = HOST + "RecommendMyList";
	// 3. 推荐标签列表
	public static final String RECOMMEND_TAG_LIST = HOST + "RecommendTagList";
	// 4. 添加帖子
	public static final String RECOMMEND_PUBLISH = HOST + "RecommendPublish";
	// 5. 帖子详细信息
	public static final String RECOMMEND_INFO = HOST + "RecommendInfo";
	// 6. 推荐点赞列表
	public static final String RECOMMEND_FAVOR_LIST = HOST
			+ "RecommendFavorList";

	// BUSSINESS模块
	// 1. 商户列表
	public static final String BUSSINESS_LIST = HOST + "BussinessList";
	// 2. 商户详细信息
	public static final String BUSSINESS_INFO = HOST + "BussinessInfo";

	// ACTIVITY模块
	// 1. 活动列表
	public static final String ACTIVITY_LIST = HOST + "ActivityList";
	// 2. 我的活动列表
	public static final String ACTIVITY_MY_LIST = HOST + "ActivityMyList";
	// 3. 活动详细信息
	public static final String ACTIVITY_INFO = HOST + "ActivityInfo";
	// 4. 活动分类列表
	public static final String ACTIVITY_CATE_LIST = HOST + "ActivityCateList";
	// 5. 活动报名
	public static final String ACTIVITY_APPLY = HOST + "ActivityApply";
	// 6. 活动点赞列表
	public static final String ACTIVITY_FAVOR_LIST = HOST
			+ "ActivityFavorList";
	// 7. 活动标签列表
	public static final String ACTIVITY_TAG_LIST = HOST + "ActivityTagList";
	// 8. 发布活动
	public static final String ACTIVITY_PUBLISH = HOST + "ActivityPublish";
	// 9. 活动通知
	public static final String ACTIVITY_NOTICE = HOST + "ActivityNotice";
	// 10. 商户Banner
	public static final String BUSSINESS_BANNER = HOST + "BussinessBanner";
	// 11.活动支付
	public static final String ACTIVITY_PAY = HOST + "ActivityPay";

	// THREAD模块
	// 1. 圈子分类列表
	public static final String THREAD_CATE_LIST = HOST + "ThreadCateList";
	// 2. 圈子列表
	public static final String THREAD_LIST = HOST + "ThreadList";
	// 3. 圈子我的列表
	public static final String THREAD_MY_LIST = HOST + "ThreadMyList";
	// 4. 帖子详细信息
	public static final String THREAD_INFO = HOST + "ThreadInfo";
	// 5. 圈子点赞列表
	public static final String THREAD_FAVOR_LIST = HOST + "ThreadFavorList";
	// 6. 圈子发布
	public static final String THREAD_PUBLISH = HOST + "ThreadPublish";
	// 8. 圈子推荐列表
	public static final String THREAD_TOP_LIST = HOST + "ThreadTopList";
	// 9. 【Features】-圈子
	public static final String THREAD_BANNER = HOST + "ThreadBanner";

	// GROUP模块
	// 1 群组分类列表
	public static final String GROUP_CATE_LIST = HOST + "GroupCateList";
	// 2 群组列表（我的群组）
	public static final String GROUP_MY = HOST + "GroupMy";
	// 3 群组列表（群组）
	public static final String GROUP_LIST = HOST + "GroupList";
	// 4 群组资料
	public static final String GROUP_PROFILE = HOST + "GroupProfile";
	// 5 我的群组消息列表
	public static final String GROUP_MESSAGE_LIST = HOST + "GroupMessageList";
	// 6 创建群组
	public static final String GROUP_CREATE = HOST + "GroupCreate";
	// 7 群组标签列表
	public static final String GROUP_TAG_LIST = HOST + "GroupTagList";
	// 8 申请加入群组
	public static final String GROUP_APPLY = HOST + "GroupApply";
	// 9 群组活动
	public static final String GROUP_ACTIVITY_LIST = HOST + "GroupActivityList";
	// 10 群组推荐(我的群组)
	public static final String GROUP_RECOMMEND_LIST = HOST + "GroupRecommendList";
	// 11 群组圈子(我的群组)
	public static final String GROUP_THREAD_LIST = HOST + "ThreadGroupList";

	// FEED模块
	// 1. 动态列表
	public static final String FEED_LIST = HOST + "FeedList";
	// 2. 发布动态
	public static final String FEED_PUBLISH = HOST + "FeedPublish";

	// STORE模块
	// 1 商户推荐列表
	public static final String BUSSINESS_TOP_LIST = HOST + "BussinessTopList";
	// 2 买单
	public static final String ARRIVAL_PAY = HOST + "ArrivalPay";

	// Vote模块
	// 1. 发布投票
	public static final String VOTE_PUBLISH = HOST + "VotePublish";

	// CITY模块
	// 1. 一级分类列表
	public static final String CITY_CATEGORY = HOST + "BzOneLevelCategory";
	// 2. 二级分类列表
	public static final String CITY_SUB_CATEGORY = HOST + "BzSeclevelCategory";
	// 3. 分类搜索
	public static final String BZRECOMMEND_LIST = HOST + "BzRecommendList";

	// Passport模块
	// 1. 获取流水
	public static final String INCOMING_INFO = HOST + "IncomingInfo";
	/**
	 * Cart, income, bank card, coupon and order endpoints under the Passport heading. Each is HOST
	 * plus a path segment, so all of them follow any change to HOST.
	 */
	public static final String ADD_TO_CART = HOST + "AddToCart";
	public static final String DELETE_FROM_CART = HOST + "DeleteFromCart";
	public static final String MY_INCOMING = HOST + "MyIncoming";
	public static final String MY_BANKCARD = HOST + "MyBankCard";
	public static final String ADD_BANKCARD = HOST + "AddBankCard";
	public static final String COUPON_LIST = HOST + "CouponList";
	public static final String MY_COUPON_LIST = HOST + "MyCouponList";
	/**
	 * ARRIVAL_PAYMENT ends in ArrivalPayment, a different path from ARRIVAL_PAY, which ends in
	 * ArrivalPay.
	 */
	public static final String ARRIVAL_PAYMENT = HOST + "ArrivalPayment";
	public static final String ORDER_LIST = HOST + "OrderList";
	public static final String ORDER_INFO = HOST + "OrderInfo";
	public static final String ORDER_PAYMENT = HOST + "OrderPayment";

	//  ShouBeiBei
	public static final String Sbb_Partner = HOST + "Sbb_Partner";
	/**
	 * These four Sbb endpoints are full literals on their own base, not on HOST, so they must be
	 * edited separately if the server base changes. Sbb_Partner above them and PROTECTPWD_SETTING
	 * below them do use HOST.
	 */
	public static final String Sbb_ForgotCashPassword = "http://www.backend.example:8088/Sbb_ForgotCashPassword";
	public static final String Sbb_BankCardSetting = "http://www.backend.example:8088/Sbb_BankCardSetting";
	public static final String Sbb_BankCardList = "http://www.backend.example:8088/Sbb_BankCardList";
	public static final String Sbb_CashApply = "http://www.backend.example:8088/Sbb_CashApply";
	public static final String PROTECTPWD_SETTING = HOST + "ProtectPwdSetting";

	// 其他
	public static final int MSG_NULL = 100; // message null
	/**
	 * The message codes run from 100 to 104, and SDK_PAY_FLAG is 201. Each value is distinct
	 * within this class, so a handler can switch on them, but nothing here keeps them apart from
	 * codes defined elsewhere.
	 */
	public static final int MSG_UPDATE = 101;
	public static final int MSG_LOGIN = 102;
	public static final int MSG_FOLLOW = 103;
	public static final int MSG_CITYLOC = 104;

	/**
	 * Kept outside the 100 to 104 range of the MSG codes above, so it cannot collide with them.
	 */
	public static final int SDK_PAY_FLAG = 201;

}
