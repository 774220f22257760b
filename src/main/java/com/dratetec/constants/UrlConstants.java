/*
 * Holds the app's server endpoint addresses and a few message codes as public static final
 * constants, so other classes read them directly and the class itself carries no state or methods.
 * Almost every String is built by concatenating a path onto HOST. The exceptions are the WebSocket
 * address WEB_URL and LIVE_SEND_NECTAR_NUM, which are plain literals, and LIVE_SEND_NECTAR_NUM is
 * held as the String "10" rather than a number. The int codes are 100–104 for the MSG_ values, 110
 * for ACTIVITY_BACK and 201 for SDK_PAY_FLAG, and all seven differ, so one handler can branch on
 * them. Some pairs resolve to identical text: DEL_FEED and DELFEED, BEIN_MY_INSIDER and INSIDER,
 * and ARRIVALPAY and ARRIVAL_PAY. Every value is a compile-time constant expression, so Java
 * copies the text into each class that uses it, and those classes must be recompiled to see a
 * change made here.
 */
package com.dratetec.constants;

/**
 * 此类包含过时的接口在使用时需要注意
 */
public class UrlConstants {
    public static final String HOST = "https://www.app.example";

    /**
     * 在线状态 WebSocket 地址
     */
    public static final String WEB_URL = "wss://www.app.example/ws/online";

    /**
     * 消息
     */
    // 空消息
    public static final int MSG_NULL = 100;
    // 更新用户资料消息
    public static final int MSG_UPDATE = 101;
    // 登录消息
    public static final int MSG_LOGIN = 102;
    // 关注消息
    public static final int MSG_FOLLOW = 103;
    // 城市定位消息
    public static final int MSG_CITYLOC = 104;

    /**
     * 图片上传(头像 type=1, 图片 type=2); 上传后的文件在 UPLOAD_FILES 之下
     */
    public static final String UPLOAD_IMAGE = HOST
            + "/token/dratetec/upload/image";
    public static final String UPLOAD_FILES = HOST + "/upload/";

    /**
     * 删除动态
     */
    public static final String DEL_FEED = HOST
            + "/token/dratetec/feed/delfeed";

    /**
     * 版本列表
     */
    public static final String UPDATA_URL = HOST
            + "/bein2/rest/isbein/version/versionList";

    /**
     * 银行卡列表
     */
    public static final String Sbb_BankCardList = HOST
            + "Sbb_BankCardList";

    /**
     * 银行卡设置
     */
    public static final String Sbb_BankCardSetting = HOST
            + "/token/dratetec/user/sbb_BankCardSetting";

    /**
     * 提现申请
     */
    public static final String Sbb_CashApply = HOST
            + "Sbb_CashApply";

    /**
     * 包厢分期列表
     */
    public static final String Sbb_BoxPeriodList = HOST
            + "/rest/dratetec/business/boxlist/sbbBoxPeriodList";

    /**
     * 忘记提现密码
     */
    public static final String Sbb_ForgotCashPassword = HOST
            + "Sbb_ForgotCashPassword";


    /**
     * 合伙人
     */
    public static final String Sbb_Partner = HOST
            + "/token/dratetec/user/sbbPartner";

    /**
     * 二级分类获取地址列表
     */
    public static final String BUSINESS_MORE_MARK = HOST
            + "/rest/dratetec/recommend/fedlist";

    /**
     * My - 取消关注
     */
    public static final String CANCELFOLLOW = HOST
            + "/token/dratetec/user/cancelFollow";

    /**
     * My - 取消粉丝
     */
    public static final String CANCELFANS = HOST
            + "/token/dratetec/user/cancelFans";

    /**
     * My - 用户关注
     */
    public static final String FOLLOW = HOST
            + "/token/dratetec/user/follow";

    /**
     * My - 删除动态
     */
    public static final String DELFEED = HOST
            + "/token/dratetec/feed/delfeed";


    /**
     * My - 查询通讯录好友
     */
    public static final String CONTACTS = HOST
            + "/token/dratetec/user/friendsList";


    /**
     * My - 百味体系 (新版)
     */
    public static final String BEIN_MY_INSIDER = HOST
            + "/token/dratetec/user/insider";

    /**
     * My - 我的红包余额
     */
    public static final String MY_WALLET_INCOME = HOST
            + "/token/dratetec/redbag/income";

    /**
     * My - 举报接口
     */
    public static final String REPORT = HOST
            + "/token/dratetec/user/report";

    /**
     * 登录
     */
    public static final String LOGIN = HOST
            + "/rest/dratetec/user/login";

    /**
     * 用户注册
     */
    public static final String USER_REGISTER = HOST
            + "/rest/dratetec/user/userRegister";

    /**
     * 获取手机验证码
     */
    public static final String MOBILE_CODE = HOST
            + "/rest/dratetec/user/mobileCode";

    /**
     * 忘记密码
     */
    public static final String FORGOT_PASSWORD = HOST
            + "/rest/dratetec/user/forgotPassword";

    /**
     * 重置密码
     */
    public static final String RESET_PASSWORD = HOST
            + "/token/dratetec/user/resetPassword";

    /**
     * 更新用户资料
     */
    public static final String UPDATE_USER_PROFILE = HOST
            + "/token/dratetec/user/updateUserProfile";

    /**
     * 用户照片墙
     */
    public static final String USER_PHOTO_WALLS = HOST
            + "/rest/dratetec/user/userPhotoWalls";

    /**
     * My - 登出
     */
    public static final String LOGOUT = HOST
            + "/token/dratetec/user/logout";


    /**
     * My - 我的账户 - 更改电话
     */
    public static final String REPLACEPHONE = HOST
            + "/token/dratetec/user/replacePhone";

    /**
     * 我的 - 活动 - 活动退出
     */
    public static final String ORDER_EXIT = HOST
            + "/token/dratetec/order/orderExit";

    /**
     * 首页 & 地图 - 场地列表
     */
    public static final String MAP_LIST = HOST + "/rest/dratetec/business/everlushList";


    /**
     * 首页 & 地图 - 聊天token
     */
    public static final String CHAT_TOKEN = HOST
            + "/rest/dratetec/show/chatTokenPerson";
    /**
     * 首页 & 地图 - H5直播
     */
    public static final String SHOW_STREAM = HOST
            + "/rest/dratetec/show/showStream";
    /**
     * 首页 & 地图 - 直播通知
     */
    public static final String LIVE_STATUS = HOST
            + "/rest/dratetec/show/liveStatus";


    /**
     * 首页 & 话题线程分享 列表
     */
    public static final String TOPIC_SHARE_LIST = HOST
            + "/rest/dratetec/thread/shareList";

    /**
     * 首页 & 话题线程 最新话题 列表
     */
    public static final String HOT_THREAD_LIST = HOST + "/rest/dratetec/thread/threadList";

    /**
     * 视频列表
     */

    public static final String SMALL_VIDEO_LIST = HOST
            + "/rest/dratetec/video/videoList";


    /**
     * 首页 & 活动标签列表
     */

    public static final String ACTIVITY_TAG_LIST = HOST
            + "/rest/dratetec/activity/ActivityTagList";

    /**
     * 首页 & 活动分类列表
     */
    public static final String ACTIVITY_CATE_LIST = HOST
            + "/rest/dratetec/activity/ActivityCateList";

    /**
     * 首页 - 免费活动列表
     */
    public static final String ACTIVITY_LIST = HOST + "/rest/dratetec/activity/ActivityList";

    /**
     * 首页 - 活动信息
     */
    public static final String ACTIVITY_INFO = HOST + "/rest/dratetec/activity/activityInfo";

    /**
     * 活动信息
     */
    public static final String ACTIVITYINFO = HOST + "/rest/dratetec/activityInfo/activityInfo";


    /**
     * 商家首页 -  商家活动信息
     */
    public static final String BUSSINESS_INFO = HOST
            + "BussinessInfo";


    /**
     * 发布页 - 分类主页 For活动 - 评论
     */
    public static final String COMMENT_PUBLISH = HOST
            + "/token/dratetec/comment/commentPublish";

    /**
     * 发布页 - 分类主页 For活动 - 评论列表
     */
    public static final String COMMENT_LIST = HOST
            + "/rest/dratetec/comment/ListForThread";

    /**
     * 首页 - 活动通知
     */
    public static final String ACTIVITY_NOTICE = HOST + "/rest/dratetec/activity/ActivityNotice";

    /**
     * 首页 & 活动APP
     */
    public static final String IN_ACTIVITY_NEW_LIST = HOST + "/bein2/rest/isbein/newactivity/activityList";
    /**
     * 首页 & 活动APP - 活动详情
     */
    public static final String BEIN_ACTIVITY_INFO = HOST + "/bein2/rest/dratetec/newactivity/info";
    /**
     * 首页 & 活动APP - 红包
     */
    public static final String BEIN_RED_BAG_INFO = HOST + "/token/dratetec/redbag/redbagrInfo";
    /**
     * 首页 & 活动APP - 红包-删除
     */
    public static final String BEIN_RED_BAG_DELETE = HOST + "/token/dratetec/redbag/deleteRedbag";
    /**
     * 首页 & 活动APP - 红包-抢红包记录
     */
    public static final String BEIN_RED_BAG_ROB = HOST + "/token/dratetec/redbag/robRedbag";
    /**
     * 首页 & 活动APP - 红包列表
     */
    public static final String BEIN_RED_BAG_PAY_LIST = HOST + "/token/dratetec/redbag/list";
    /**
     * 我的红包列表
     */
    public static final String MY_RED_BAG_LIST = HOST + "/token/dratetec/redbag/myRedbag";
    /**
     * 首页 & 活动APP - 新版蜜汁红包抢红包记录
     */
    public static final String NEW_BEIN_RED_BAG_ROB = HOST + "/bein2/rest/isbein/newredbag/robRedbag";
    /**
     * 首页 & 活动APP - 新版蜜汁红包余额领取记录
     */
    public static final String REDBAG_NECTAR_LIST = HOST + "/bein2/rest/dratetec/newredbag/list";
    /**
     * 首页 & 活动APP - 新版抢蜜汁红包
     */
    public static final String NEW_BEIN_NECTAR_BAG_ROB = HOST + "/bein2/rest/isbein/newredbag/robNectar";
    /**
     * 首页 & 活动APP - 红包-抢红包列表冠军列表
     */
    public static final String BEIN_ACTIVITY_WIN_LIST = HOST + "/rest/dratetec/activity/wining/list";
    /**
     * 首页 & 活动APP - 报名
     */
    public static final String BEIN_ACTIVITY_ENROLL = HOST + "/token/dratetec/activity/enroll";
    /**
     * 首页 & 活动APP - 打赏
     */
    public static final String BEIN_ACTIVITY_SIGN_SUCCESS = HOST + "/token/dratetec/activity/success";
    /**
     * 首页 & 活动APP - 我的活动 - 删除
     */
    public static final String MY_ACTIVITY_LIST_DELETE = HOST + "/token/dratetec/activity/delete";

    /**
     * My - 我喜欢的活动接口
     */
    public static final String ACTIVITY_FAVOR_LIST = HOST
            + "/token/dratetec/user/favoriteActivity";

    /**
     * My - 我的活动接口
     */
    public static final String ACTIVITY_MY_LIST = HOST
            + "/token/dratetec/activity/ActivityMyList";

    /**
     * My - 邀请好友接口
     */
    public static final String ADDFRIENDS = HOST
            + "/token/dratetec/user/addFriends";
    /**
     * My - 分享
     */
    public static final String BEIN_IS_ADD_NECTAR = HOST
            + "/rest/dratetec/share";
    /**
     * My - 删除好友
     */
    public static final String DELFRIENDS = HOST
            + "/token/dratetec/user/delFriends";

    /**
     * My - 删除收藏
     */
    public static final String DELFORFAVORITE = HOST
            + "/token/dratetec/user/delForFavorite";

    /**
     * 开盟后的 - 我的推荐列表
     */
    public static final String RECOMMEND_MYLIST = HOST + "/rest/dratetec/user/myRecommend";

    /**
     * 发布页 - 开盟后的 - 发布页
     */
    public static final String RECOMMEND_PUBLISH = HOST
            + "RecommendPublish";

    /**
     * 推荐详情
     */
    public static final String RECOMMEND_INFO = HOST
            + "/rest/dratetec/recommend/recommendInfo";

    /**
     * My - 优惠券列表
     */
    public static final String MYCOUPONLIST = HOST
            + "/token/dratetec/mybag/myCouponList";

    /**
     * My - 领优惠券
     */
    public static final String MCARD_WITH_FLOWERMI = HOST
            + "/token/dratetec/mcard/pick/withNectar";

    /**
     * My - 优惠券信息确认
     */
    public static final String MCARD_WITH_INFO = HOST
            + "/token/dratetec/mcard/useInfo";

    /**
     * My - 验证优惠券
     */
    public static final String MCARD_WITH_VALIDATE = HOST
            + "/token/dratetec/mybag/validate";

    /**
     * My - 领优惠券
     */
    public static final String MCARD_WITH_INVITE = HOST
            + "/token/dratetec/mcard/pick/withInvite";


    /**
     * My - 领优惠券
     */
    public static final String MCARD_WITH_MONEY = HOST
            + "/token/dratetec/mcard/pick/withMoney";

    /**
     * My - 百味体系
     */
    public static final String BEIN_MEMBERS = HOST
            + "/fore/about.html";

    /**
     * 社区 - 话题线程主页 - 分类
     */
    public static final String THREAD_CATE_HOME = HOST
            + "/rest/dratetec/thread/threadCateHome";

    /**
     * 社区 -  话题线程主页 - 分类列表
     */
    public static final String THREAD_CATE_LIST = HOST
            + "/rest/dratetec/thread/threadCateList";


    /**
     * 社区 -  话题主页 - 最新话讨论列表
     */
    public static final String TOPIC_TALK_LIST = HOST + "/rest/dratetec/thread/talkList";

    /**
     * 社区 - 分类主页 For 线程 - 主页
     */
    public static final String THREAD_INFO = HOST
            + "/rest/dratetec/thread/threadInfo";

    /**
     * 社区 - 分类主页 For 线程 - 发布页
     */
    public static final String THREAD_PUBLISH = HOST
            + "ThreadPublish";


    /**
     * 社区 - 我的话题列表
     */
    public static final String THREAD_MY_LIST = HOST + "/rest/dratetec/user/myThread";


    /**
     * 百味社区 - 名人说分类
     */
    public static final String FAMOUS_CATE_LIST = HOST + "/rest/dratetec/thread/famous";


    /**
     * 百味社区 - 名人说列表
     */
    public static final String COMMUNICATE_CATELIST = HOST + "/rest/dratetec/thread/famous/lv2/cate";


    /**
     * 百味社区 - 名人说具体内容列表
     */
    public static final String COMMUNICATE_LIST = HOST + "/rest/dratetec/thread/famous/lv2/list";

    /**
     * 百味广场
     */
    public static final String BEIN_SQUARE_HOME = HOST + "/rest/dratetec/thread/squareHomepage_new";

    /**
     * 百味广场
     */
    public static final String BEIN_SQUARE_TAG = HOST + "/rest/dratetec/thread/famous/v2/cate";

    /**
     * 百味广场
     */
    public static final String BEIN_SQUARE_ITEM_LIST = HOST + "/rest/dratetec/thread/famous/v2/list";
    /**
     * 百味部落
     */
    public static final String BEIN_TRIBE = HOST + "/bein2/rest/dratetec/newthread/tribe";


    /**
     * 活动报名
     */
    public static final String ACTIVITY_APPLY = HOST + "ActivityApply";
    /**
     * 活动付款
     */
    public static final String ACTIVITY_PAY = HOST + "ActivityPay";
    /**
     * 活动后退
     */
    public static final int ACTIVITY_BACK = 110;





    /**
     * 活动发布
     */
    public static final String ACTIVITY_PUBLISH = HOST + "ActivityPublish";


    /**
     * 群组
     */
    public static final String GROUP_ACTIVITY_LIST = HOST + "GroupActivityList";
    /**
     * GROUP_APPLY and each constant below it through GROUP_USER_LIST have no heading of their own
     * and fall under the 群组 heading above GROUP_ACTIVITY_LIST. Like that constant, each appends
     * its suffix directly to HOST.
     */
    public static final String GROUP_APPLY = HOST + "GroupApply";
    /**
     * The constant name ends in MANAGE, but the appended text is "GroupContentManager". Searches
     * for the server-side name have to use the text, not the constant name.
     */
    public static final String GROUP_CONTENT_MANAGE = HOST + "GroupContentManager";
    public static final String GROUP_CREATE = HOST + "GroupCreate";
    public static final String GROUP_DELETE_MEMBER = HOST + "GroupDeleteMember";
    public static final String GROUP_GRANT_MEMBER = HOST + "GroupGrantMember";
    public static final String GROUP_LIST = HOST + "GroupList";
    public static final String GROUP_MESSAGE_LIST = HOST + "GroupMessageList";
    public static final String GROUP_MY = HOST + "GroupMy";
    /**
     * GROUP_PROFILE and GROUP_UPDATE_PROFILE are separate constants with different suffixes,
     * "GroupProfile" and "GroupUpdateProfile". Editing one does not affect the other.
     */
    public static final String GROUP_PROFILE = HOST + "GroupProfile";
    public static final String GROUP_RECOMMEND_LIST = HOST + "GroupRecommendList";
    public static final String GROUP_TAG_LIST = HOST + "GroupTagList";
    /**
     * The word order in the suffix is the reverse of the constant name: the text is
     * "ThreadGroupList", not "GroupThreadList". A text search for the name pattern will not find
     * the value.
     */
    public static final String GROUP_THREAD_LIST = HOST + "ThreadGroupList";
    public static final String GROUP_UPDATE_PROFILE = HOST + "GroupUpdateProfile";
    public static final String GROUP_USER_LIST = HOST + "GroupUserList";

    /**
     * 商家 推荐
     */
    public static final String RECOMMEND_LIST = HOST
            + "/rest/dratetec/recommend/experience";

    /**
     * 商家 推荐
     */
    public static final String NEWRECOMMEND_LIST = HOST
            + "/v2/rest/isbein/recommend/localFeaturesList";

    /**
     * 商圈 分类主页
     */
    public static final String CITY_CATEGORY = HOST
            + "/rest/dratetec/business/bzOneLevelCategory";
    /**
     * 商圈  发现
     */
    public static final String NEWDISCOVERY_HOME = HOST
            + "/rest/dratetec/area/find";

    /**
     * 商圈 & 标签列表
     */
    public static final String TAG_LIST = HOST
            + "/rest/dratetec/business/bizTagList";

    /**
     * 商圈 & 商圈地图
     */
    public static final String AREA_HOME = HOST
            + "/rest/dratetec/area/area";


    /**
     * 商圈 & 商圈地图品类
     */
    public static final String AREA_GO = HOST
            + "/rest/dratetec/area/tradingArea";



    /**
     * 关注列表
     */
    public static final String FOLLOW_LIST = HOST
            + "/token/dratetec/user/followList";

    /**
     * My - 用户信息
     */
    public static final String USER_INFO = HOST
            + "/token/dratetec/user/userInfo";

    /**
     * 线路信息
     */
    public static final String AREA_LINES = HOST
            + "/token/dratetec/tour/lineInfo";

    /**
     * 聊天内容
     */
    public static final String CREATE_PUBLISH = HOST
            + "/rest/dratetec/show/createPublish";

    /**
     * 关注
     */
    public static final String FAVORITE = HOST
            + "/token/dratetec/user/favorite";


    /**
     * 全局搜索
     */
    public static final String GLOBAL_SEARCH = HOST + "/rest/dratetec/global_version_2_4/globalSearch";
    /**
     * 模糊查询-------》我关注的商家
     */
    public static final String FAVORITE_SEARCH_BUSINESS = HOST + "/token/dratetec/user/searchfavoriteForBusiness";
    /**
     * 模糊查询-------》我的活动
     */
    public static final String FAVORITE_SEARCH_ACTIVITY = HOST + "/token/dratetec/user/searchfavoriteActivity";
    /**
     * 模糊查询-------》我的话题
     */
    public static final String FAVORITE_SEARCH_TOPIC = HOST + "/token/dratetec/user/searchFavoriteThread";
    /**
     * 模糊查询-------》我的推荐
     */
    public static final String FAVORITE_SEARCH_RECOMMEND = HOST + "/token/dratetec/user/searchFavoriteRecommend";
    /**
     * 模糊查询-------》我的线路
     */
    public static final String FAVORITE_SEARCH_LINES = HOST + "/token/dratetec/user/searchfavoriteLine";



    /**
     * 喜欢列表
     */
    public static final String LIKELIST = HOST
            + "/token/dratetec/user/likeList";
    /**
     * 喜欢Feed
     */
    public static final String LIKE_LIST = HOST
            + "/token/dratetec/feed/likeList";

    /**
     * Feed 评论列表
     */
    public static final String LIST_FOR_FEED = HOST
            + "/token/dratetec/feed/CommentList";

    /**
     * 红点开关
     */
    public static final String REDPOINT = HOST
            + "/token/dratetec/feed/redpoint";

    /**
     * 晒友圈通知
     */
    public static final String REDPOINTLIST = HOST
            + "/token/dratetec/feed/redpoint/list";

    /**
     * 发布含标签
     */
    public static final String FEED_PUBLISH = HOST
            + "/token/dratetec/feed/feedPublish";

    /**
     * 关注我的列表
     */
    public static final String FansList = HOST
            + "/token/dratetec/user/fansList";


    /**
     * 喜欢
     */
    public static final String LIKE = HOST
            + "/token/dratetec/user/like";


    /**
     * 晒友圈
     */
    public static final String FEED_LIST = HOST
            + "/token/dratetec/feed/feedList";

    /**
     * 我的动态
     */
    public static final String PERSON_FEED = HOST
            + "/token/dratetec/feed/myFeed";

    /**
     * 优惠券列表
     */
    public static final String COUPONLIST = HOST
            + "/token/dratetec/order/couponList";


    /**
     * 我的优惠券列表
     */

    public static final String MY_COUPON_LIST = HOST
            + "MyCouponList";


    /**
     * 购买优惠券
     */
    public static final String BUYCOUPONS = HOST
            + "/token/dratetec/order/buyCoupons";

    /**
     * 加入购物车
     */
    public static final String ADD = HOST
            + "/token/dratetec/order/cart/add";

    /**
     * 减少购物车
     */
    public static final String MINUS = HOST
            + "/token/dratetec/order/cart/minus";

    /**
     * 清空购物车
     */
    public static final String CLEAR = HOST
            + "/token/dratetec/order/cart/clear";

    /**
     * 购物车列表
     */

    public static final String SHOPPINGCAR = HOST
            + "/bein2/rest/dratetec/neworder/cartListVersion2_5";

    /**
     * 购物车列表（旧版）
     */
    public static final String OTHER_SHOPPINGCAR = HOST
            + "/bein2/rest/dratetec/neworder/cartListVersion2_4";

    /**
     * 桌号
     */
    public static final String ORDER_SEAT_NUM = HOST
            + "/bein2/rest/isbein/neworder/tableNum";

    /**
     * 按照菜单分类显示
     */

    public static final String MENU_LIST = HOST
            + "menuList";

    /**
     * 用户创建的组队
     */
    public static final String TOGETHERCREATE = HOST
            + "/token/dratetec/together/create";

    /**
     * 加入组队
     */
    public static final String TOGETHERADD = HOST
            + "/token/dratetec/together/add";

    /**
     * 组队
     */
    public static final String TOGETHER = HOST
            + "Together";

    /**
     * 个人主页
     */
    public static final String All_MYLIST = HOST
            + "/bein2/rest/isbein/users/personalHomePage";


    /**
     * 座位
     */
    public static final String BOXLIST = HOST
            + "/rest/dratetec/business/boxlist";

    /**
     * 菜单列表
     */
    public static final String MENULIST = HOST
            + "/bein2/rest/isbein/neworder/menuList";

    /**
     * 查询用户信息
     */
    public static final String USER_PROFILE = HOST
            + "/bein2/rest/dratetec/users/userProfile_new";


    /**
     * 券验证
     */
    public static final String COUPON_LIST = HOST
            + "/token/dratetec/order/myCouponList";

    /**
     * 带id的券验证
     */
    public static final String COUPON_LIST_WITH_BID = HOST
            + "/token/dratetec/order/couponList/withBid";


    /**
     * 订单信息
     */
    public static final String ORDERINIT = HOST
            + "/token/dratetec/order/orderInit";

    /**
     * 多店铺--初始化信息
     */
    public static final String MOREORDERINIT = HOST
            + "/v2/bein2/rest/dratetec/order/more/init";

    /**
     * 结算信息
     */
    public static final String ORDERSETTLE = HOST
            + "/token/dratetec/order/orderSettle";

    /**
     * 支付宝
     */
    public static final String SIGNFORALI = HOST
            + "/token/dratetec/order/signForAli";

    /**
     * 支付宝 SDK 支付结果消息
     */
    public static final int SDK_PAY_FLAG = 201;

    /**
     * 微信
     */
    public static final String SIGNFORWECHAT = HOST
            + "/token/dratetec/order/signForWechat";


    /**
     * 到店付&先消后付
     */
    public static final String ARRIVALPAY = HOST
            + "/token/dratetec/order/arrivalPay";

    public static final String ARRIVAL_PAY = HOST + "/token/dratetec/order/arrivalPay";
    // 到店付
    public static final String ARRIVAL_PAYMENT = HOST + "/rest/dratetec/business/arrivalPayment";

    // 支付回调
    public static final String ORDER_PAYMENT = HOST
            + "/token/dratetec/order/orderPayment";

    // 同城
    public static final String CITY = HOST
            + "/rest/dratetec/thread/city";

    /**
     * 订单列表信息
     */
    public static final String ORDER_LIST = HOST
            + "/bein2/rest/isbein/neworder/orderList";

    /**
     * 订单商品列表
     */
    public static final String ORDER_GOODS_LIST = HOST
            + "/token/dratetec/order/itemList";


    /**
     * 订单详情
     * -------------old ---------------
     */
    public static final String ORDER_INFO = HOST
            + "/token/dratetec/order/OrderInfo";


    /**
     * 订单详情ID
     * -------------New ---------------
     */
    public static final String ORDER_INFO_WITH_ID = HOST
            + "/token/dratetec/order/orderInfoWithId";

    /**
     * 订单详情the_order_id
     * -------------bein2 ---------------
     */
    public static final String ORDER_REFUND_WITH_ID = HOST
            + "/bein2/rest/isbein/neworder/refundInfo";


    /**
     * 订单详情the_order_id 退款 测试接口
     * -------------bein2 ---------------
     */
    public static final String ORDER_INFO_REFUNDBACK = HOST
            + "/bein2/rest/order/refund/refund";

    /**
     * SBB
     * 我的收入
     */
    public static final String MY_INCOMING = HOST
            + "/token/dratetec/order/MyIncoming";


    /**
     * SBB
     * 我的微信收入清单
     */
    public static final String INCOMING_INFO = HOST
            + "/token/dratetec/user/IncomingInfo";


    /**
     * SBB
     * 我的银行卡
     */
    public static final String MY_BANKCARD = HOST
            + "/token/dratetec/user/MyBankCard";

    /**
     * SBB
     * 我的添加银行卡
     */
    public static final String ADD_BANKCARD = HOST
            + "/token/dratetec/user/addBankCard";

    /**
     * SBB
     * 黄金分期
     */
    public static final String GOLD_PERIODPAY = HOST
            + "goldPeriodPay";

    /**
     * 购物车信息
     */
    public static final String CART_MSG = HOST
            + "/bein2/rest/isbein/neworder/cartMsg";

    /**
     * 购物车移除商品
     */
    public static final String REMOVE_FROM_CART = HOST
            + "/bein2/rest/isbein/neworder/removeFromCart";

    /**
     * 新增删除购物车商品
     */

    public static final String DELETE_FROM_CART = HOST
            + "/v2/bein2/rest/dratetec/cart/single/remove";

    /**
     * This belongs to the "/v2/bein2/rest/dratetec/cart" family, together with DELETE_FROM_CART and
     * DELETE_MORE_FROM_CART. ADD_TO_CART, REMOVE_FROM_CART and CART_MSG live under
     * "/bein2/rest/dratetec/neworder" instead. The two families are distinct paths, so choose the
     * constant by its prefix rather than by how similar the names look.
     */
    public static final String ADD_ALL_TO_CART = HOST
            + "/v2/bein2/rest/dratetec/cart/more/change";

    public static final String DELETE_MORE_FROM_CART = HOST
            + "/v2/bein2/rest/dratetec/cart/more/remove";

    /**
     * 邀请组队
     */
    public static final String INVITE_GROUP = HOST
            + "/bein2/rest/dratetec/neworder/invite";

    /**
     * 被邀请人确认
     */

    public static final String AFTERPAY = HOST
            + "/token/dratetec/order/afterpay";

    /**
     * 支付后移除
     */
    public static final String ORDER_REMOVE = HOST
            + "/token/dratetec/order/orderRemove";

    /**
     * 修改个人（买单/先付/不付）
     */
    public static final String GOODSNUM = HOST
            + "/bein2/rest/isbein/neworder/goodsNum";
    /**
     * 百味体系
     */
    public static final String INSIDER = HOST
            + "/token/dratetec/user/insider";

    /**
     * 加入购物车
     */
    public static final String ADD_TO_CART = HOST
            + "/bein2/rest/isbein/neworder/addToCart";

    /**
     * 商家推荐排序主页列表
     */
    public static final String RECOMMEND_CATE_LIST = HOST
            + "/rest/dratetec/recommend/RecommendCateList";

    /**
     * 商家推荐排序进入列表
     */
    public static final String RECOMMEND_TAG_LIST = HOST
            + "/rest/dratetec/recommend/RecommendTagList";

    /**
     * 活动及预约和菜单列表
     */

    public static final String BIZ_CATE_HOME_NEW = HOST + "/rest/dratetec/business/bizCateHome_new";



    /**
     * 个人评论列表
     */
    public static final String PERSON_COMMENT_LIST = HOST
            + "/rest/dratetec/user/ListForThreadPersonal";
    /**
     * 选择位置
     */
    public static final String FEED_CHOOSE_LOCATION = HOST
            + "/token/dratetec/tour/choice";


    /**
     * 百味及分享分享
     */
    public static final String BEIN_SHARE = HOST
            + "/rest/dratetec/shares/inowns";
    /**
     * 百味及分享分享个人空间
     */
    public static final String BEIN_SHARE_ADDRESS = HOST
            + "/rest/dratetec/shares/threads";
    /**
     * 推荐列表
     */
    public static final String BEIN_INFO_RECOMMEND = HOST
            + "/rest/dratetec/recommend/recommendEverlushInfo";
    /**
     * 编辑线路
     */
    public static final String BEIN_CREATE_LINE_EDIT = HOST
            + "/token/dratetec/tour/edit";
    /**
     * 线路商家列表
     */
    public static final String BEIN_CREATE_LINE_BUSINESS = HOST
            + "/token/dratetec/tour/list";
    /**
     * 商家列表搜索
     */
    public static final String BEIN_CREATE_LINE_SEARCH = HOST
            + "/token/dratetec/tour/search";

    /**
     * 搜索页用户搜索
     */
    public static final String SEARCH_USER  = HOST
            + "/rest/dratetec/global/searchUser";
    /**
     * 搜索粉丝
     */
    public static final String SEARCH_FANS_LIST  = HOST
            + "/token/dratetec/user/searchfansList";
    /**
     * 搜索关注
     */
    public static final String SEARCH_FOLLOW_LIST  = HOST
            + "/token/dratetec/user/searchfollowList";
    /**
     * 搜索好友
     */
    public static final String SEARCH_FRIENDS_LIST  = HOST
            + "/token/dratetec/user/searchfriendsList";
    /**
     * 搜索群组
     */
    public static final String SEARCH_GROUP  = HOST
            + "SearchGroup";
    /**
     * 线路商家
     */
    public static final String BEIN_LINE_BUSINESS  = HOST
            + "/token/dratetec/tour/lineBusiness";

    /**
     * 推荐商家
     */
    public static final String BEIN_RECOMMEND_BUSINESS  = HOST
            + "/token/dratetec/tour/recommend";
    /**
     * 关注标签列表
     */
    public static final String FAVORITE_FORBUSINESS  = HOST
            + "/token/dratetec/user/favoriteForBusiness";
    /**
     * 关注商家列表
     */
    public static final String FAVORITE_BUSINESS  = HOST
            + "/token/dratetec/user/favoriteBusiness";
    /**
     * 关注线路列表
     */
    public static final String FAVORITE_LINE  = HOST
            + "/token/dratetec/user/favoriteLine";
    /**
     * 关注话题
     */
    public static final String FAVORITE_THREAD  = HOST
            + "/token/dratetec/user/favoriteThread";

    /**
     * 关注推荐
     */
    public static final String FAVORITE_RECOMMEND  = HOST
            + "/token/dratetec/user/favoriteRecommend";
    /**
     * 删除关注商家
     */
    public static final String FAVORITE_BUSINESS_DEL  = HOST
            + "/token/dratetec/user/delForFavoriteBusiness";

    /**
     * 我的关注 取消关注其他四个关注都放这里了
     */
    public static final String DEL_FAVORITE  = HOST
            + "/token/dratetec/user/delFavorite";
    /**
     * 我的预约列表
     */
    public static final String BEIN_MY_RESERVE_LIST  = HOST
            + "/token/dratetec/reserve/reverseList";
    /**
     * 我的预约详情
     */
    public static final String BEIN_MY_RESERVE_INFO  = HOST
            + "/token/dratetec/reserve/info";
    /**
     * 我的预约取消
     */
    public static final String BEIN_MY_RESERVE_CANCEL  = HOST
            + "/token/dratetec/reserve/cancel";


    /**
     * 黑名单列表
     */
    public static final String DefriendList = HOST
            + "/token/dratetec/user/defriendList";

    /**
     * 取消拉黑
     */
    public static final String CANCELDEFRIEND = HOST
            + "/token/dratetec/user/cancelDefriend";

    /**
     * 拉黑
     */
    public static final String ADDDEFRIEND = HOST
            + "/token/dratetec/user/addDefriend";

    /**
     * 我的 - 活动接口
     */
    public static final String MY_ACTIVITY_LIST = HOST + "/token/dratetec/activity/myenroll";

    /**
     * 直播列表
     */
    public static final String LIVE = HOST
            + "/token/dratetec/user/live";

    /**
     * 商家更多推荐
     */
    public static final String BZRECOMMEND_LIST = HOST
            + "BzRecommendList";
    /**
     * 商家更多活动推荐
     */
    public static final String BZACTIVITY_LIST = HOST
            + "BzActivityList";
    /**
     *商家类接口 停车场
     */
    public static final String PARKINGLIST = HOST
            + "ParkingList";
    /**
     * 新版活动通知
     */
    public static final String IN_ACTIVITY_LIST = HOST
            + "/rest/dratetec/activity/inActivityList";

    /**
     * 隐私设置
     */
    public static final String PRIVACY_SETTING = HOST
            + "PrivacySetting";

    /**
     * 保护密码设置
     */
    public static final String PROTECTPWD_SETTING = HOST
            + "ProtectPwdSetting";



    /**
     * 预约
     * 预约记录列表
     */
    public static final String SEAT_LIST = HOST + "/token/dratetec/reserve/list";
    /**
     * 预约
     * 生成预约
     */
    public static final String ADD_RESERVE = HOST + "/token/dratetec/reserve/addReserve";
    /**
     * 预约
     * 包厢信息
     */
    public static final String RESERVE_BOX_INFO = HOST + "/token/dratetec/reserve/boxInfo";
    /**
     * 预约
     * 发布预约
     */
    public static final String RESERVE_PUBLISH = HOST + "/token/dratetec/reserve/publish";

    /**
     * 直播
     * 直播地址
     */
    public static final String LIVE_ADDRESS = HOST + "/rest/dratetec/show/liveAddress";
    /**
     * 直播
     * 结束提醒
     */
    public static final String TELL_ME_OVER = HOST + "/rest/dratetec/show/tellmeOver";
    /**
     * 直播
     * App 话题墙 直播预告
     */
    public static final String LIVE_FORECAST = HOST + "/rest/dratetec/show/liveForecast";

    /**
     * 直播
     * 直播预告列表
     */
    public static final String LIVE_FORECAST_LIST = HOST + "/rest/dratetec/show/liveForecastList";


    /**
     * 直播
     * 直播赠送蜜汁
     */
    public static final String LIVE_SEND_NECTAR = HOST + "/rest/dratetec/show/sendNectar";
    /**
     * 直播结束请调用
     */
    public static final String STREAM_CLOSE_INFO = HOST + "/rest/dratetec/show/streamCloseInfo";

    /**
     * 订阅 - 活动
     */
    public static final String SUBSCRIBE_ACTIVITY = HOST + "/token/dratetec/sub/activity_new";
    /**
     * 订阅 - 帖子
     */
    public static final String SUBSCRIBE_POST = HOST + "/token/dratetec/sub/post";

    /**
     * 订阅 - 红点
     */
    public static final String SUBSCRIBE_HASPOINT = HOST + "/token/dratetec/sub/haspoint";

    /**
     * 订阅 - 推荐
     */
    public static final String SUBSCRIBE_RECOMMEND = HOST + "/token/dratetec/sub/recommend_new";

    /**
     * 订阅 - 路线
     */
    public static final String SUBSCRIBE_ROUTE = HOST + "/token/dratetec/sub/line";


    /**
     * 热门话题
     */
    public static final String TOPIC_HOT_LIST = HOST + "/rest/dratetec/thread/hotList";

    /**
     * 任务列表
     */
    public static final String TASK_LIST = HOST + "/token/dratetec/task/list";
    /**
     *  轮播图下面红字的广告
     */
    public static final String BEIN_AREA_MAP = HOST + "/rest/dratetec/area/map";
    /**
     *  签到
     */
    public static final String SIGN= HOST + "/token/dratetec/task/sign";

    /**
     * 投票
     */
    public static final String VOTE = HOST + "/token/dratetec/vote/vote";
    /**
     * 投票信息
     */
    public static final String VOTEINFO = HOST + "/token/dratetec/vote/voteInfo";
    /**
     * 投票结果
     */
    public static final String VOTERESULT = HOST + "/token/dratetec/vote/voteResult";

    /*========================================= 直播end===============================================
     */

    /**
     * 直播赠送蜜汁数量
     */
    public static final String LIVE_SEND_NECTAR_NUM = "10";


}
