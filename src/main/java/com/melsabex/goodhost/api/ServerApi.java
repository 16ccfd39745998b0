/*
 * Static wrappers that turn app-level arguments into request parameter maps and pass each map,
 * with the caller's ApiCallback, to RequestHelper. Results reach the caller only through that
 * callback. Each method follows the same path: it takes an endpoint from ApiUrls and fills a map
 * whose keys are the exact field names sent on the wire. It then calls one of four RequestHelper
 * entry points: postSigned for flat string maps, postJsonCustom or postJson for maps holding lists
 * or numbers, and requestByUrl for URLs with a hand-built query string. Many methods read the
 * current user id from MyApplication's shared preferences under "user_id", so they depend on that
 * key having been stored. The class keeps no state of its own, and constants such as page size
 * "10" are hard-coded where they are used.
 */
package com.melsabex.goodhost.api;

import android.content.Context;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.bean.request.UnloadingReq;
import com.melsabex.goodhost.bean.request.UserInfo;
import com.melsabex.goodhost.bean.response.AddDriverResp;
import com.melsabex.goodhost.bean.response.AddRouteResp;
import com.melsabex.goodhost.bean.response.AlarmResp;
import com.melsabex.goodhost.bean.response.AlipayResp;
import com.melsabex.goodhost.bean.response.BannerResp;
import com.melsabex.goodhost.bean.response.BaomingResp;
import com.melsabex.goodhost.bean.response.BillResp;
import com.melsabex.goodhost.bean.response.BindOBDResp;
import com.melsabex.goodhost.bean.response.CarBrandResp;
import com.melsabex.goodhost.bean.response.CarSeriesResp;
import com.melsabex.goodhost.bean.response.CarTypeResp;
import com.melsabex.goodhost.bean.response.ChangRouteResp;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;
import com.melsabex.goodhost.bean.response.CheckObdResp;
import com.melsabex.goodhost.bean.response.DriverCommentResp;
import com.melsabex.goodhost.bean.response.DriverInfoResp;
import com.melsabex.goodhost.bean.response.DriverPositionResp;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.bean.response.FeedBackResp;
import com.melsabex.goodhost.bean.response.GoodTypeResp;
import com.melsabex.goodhost.bean.response.GoodsResp;
import com.melsabex.goodhost.bean.response.HelpRecordResp;
import com.melsabex.goodhost.bean.response.MessageResp;
import com.melsabex.goodhost.bean.response.MyCarBrandResp;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.bean.response.NearCarResp;
import com.melsabex.goodhost.bean.response.NearResurceCarResp;
import com.melsabex.goodhost.bean.response.OrderFeeResp;
import com.melsabex.goodhost.bean.response.OrderResp;
import com.melsabex.goodhost.bean.response.PayResp;
import com.melsabex.goodhost.bean.response.PersonalDataResp;
import com.melsabex.goodhost.bean.response.RefoundResp;
import com.melsabex.goodhost.bean.response.RemainMoneyResp;
import com.melsabex.goodhost.bean.response.RescueServiceResp;
import com.melsabex.goodhost.bean.response.RouteEditResp;
import com.melsabex.goodhost.bean.response.SetUserSettingResp;
import com.melsabex.goodhost.bean.response.SourceResp;
import com.melsabex.goodhost.bean.response.UserInfoResp;
import com.melsabex.goodhost.bean.response.UserSettingResp;
import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.bean.response.WeChatPayResp;
import com.melsabex.goodhost.bean.response.XingChengJiLuResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.Md5Util;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * 操作服务器的类
 */
public class ServerApi {

	/**
	 * 发送验证码
	 * @param context
	 * @param userPhone
	 * @param callback
	 */
    public static void getMessages(Context context, String userPhone,
			ApiCallback<MessageResp> callback) {
    	String url = ApiUrls.sendCodeUrl();
		Map<String, String> map = new HashMap<String, String>();
		// Only the phone number goes out, under the key UserTel; loginByCode sends the same key
		// together with the code, so both calls must agree on that spelling.
		map.put("UserTel", userPhone);
		RequestHelper.postSigned(context, url, map, callback);
	}

    /**
     * 验证码登录
     * @param context
     * @param userPhone
     * @param code
     * @param callback
     */
	public static void loginByCode(Context context, String userPhone,
			String code, ApiCallback callback) {
		String url = ApiUrls.loginUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserTel", userPhone);
		params.put("Code", code);
		// UserType is fixed at "2" here, the same literal used by getMyOrders and by the
		// lower-case userType key in payByWeChat and payByAlipay, so these values should change
		// together.
		params.put("UserType", "2");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 检查版本
	 * @param context
	 * @param callback
	 */
	public static void checkVersion(Context context,
			ApiCallback<VersionResp> callback) {
		String url = ApiUrls.versionUrl();
		Map<String, String> params = new HashMap<String, String>();
		// The stored id is read with "" as fallback, so a call made before an id is stored still
		// goes out, with an empty UserId, instead of failing on the client.
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 检车所有可用的汽车品牌
	 * @param context
	 * @param carType
	 * @param callback
	 */
	public static void getCarBrands(Context context, int carType,
			ApiCallback<CarBrandResp> callback) {
		String url = ApiUrls.carBrandUrl();
		Map params = new HashMap();
		// The int is turned into decimal text by concatenating it with "", so carType 3 is sent as
		// "3"; getMyCarBrands builds the same parameter for a different endpoint.
		params.put("CarType", "" + carType);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 检索指定品牌的汽车型号
	 * @param context
	 * @param brandId
	 * @param callback
	 */
	public static void getCarSeries(Context context, String brandId,
			ApiCallback<CarSeriesResp> callback) {
		String url = ApiUrls.carSeriesUrl();
		Map<String, String> params = new HashMap<String, String>();
		// brandId is sent unchanged under BrandId; getCarTypes repeats the pattern one level down
		// with SeriesId.
		params.put("BrandId", brandId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 检索指定汽车型号下的所有型号
	 * @param context
	 * @param seriesId
	 * @param callback
	 */
	public static void getCarTypes(Context context, String seriesId,
			ApiCallback<CarTypeResp> callback) {
		String url = ApiUrls.carModelsUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("SeriesId", seriesId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 更新用户信息
	 * @param context
	 * @param userInfo
	 * @param callback
	 */
    public static void updateUserInfo(Context context, UserInfo userInfo,
			ApiCallback<UserInfoResp> callback) {
		String url = ApiUrls.improveUserInfoUrl();
		Map<String, String> params = new HashMap<String, String>();
		// Every userInfo field is copied without a null check, so a null field becomes a null
		// value in the map.
		params.put("UserId", userInfo.UserId);
		params.put("UserType", userInfo.UserType);
		params.put("UserName", userInfo.UserName);
		params.put("CityID", userInfo.CityId);
		params.put("UserTel", userInfo.UserTel);
		params.put("BycarType", userInfo.BycarType);
		// equals is called on BycarType itself, so a null BycarType throws NullPointerException
		// here before any request is made. Only the value "2" adds UserCompany, GoodsId and
		// ModelsId; for any other value those three keys are absent from the request.
		if (userInfo.BycarType.equals("2")) {
			params.put("UserCompany", userInfo.UserCompany);
			params.put("GoodsId", userInfo.GoodsId);
			params.put("ModelsId", userInfo.ModelsId);
		}
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取banner
	 * @param context
	 * @param callback
	 */
	public static void getBanners(Context context,
			ApiCallback<BannerResp> callback) {
		// Even with no parameters, an empty map is built and sent through postSigned, so the
		// banner call goes through the same helper as the calls that do carry parameters.
		RequestHelper.postSigned(context, ApiUrls.bannerUrl(),
				new HashMap<String, String>(), callback);
	}

	/**
	 * 提交反馈
	 * @param context
	 * @param feedBackTxt
	 * @param callback
	 */
	public static void submitFeedback(Context context, String feedBackTxt,
			ApiCallback<FeedBackResp> callback) {
		String url = ApiUrls.feedBackUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("FeedBackTxt", feedBackTxt);
		// InData is the decimal text of System.currentTimeMillis(), so it reflects the device
		// clock at the moment of submission, not a time chosen by the caller.
		params.put("InData", "" + System.currentTimeMillis());
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取用户常用司机
	 * @param context
	 * @param callback
	 */
	public static void getMyDrivers(Context context,
			ApiCallback<MyDriverResp> callback) {
		String url = ApiUrls.commonDriverUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取用户常用路线
	 * @param context
	 * @param callback
	 */
	public static void getMyRoutes(Context context,
			ApiCallback<MyRouteResp> callback) {
		// getMyRoutes sends exactly the same map as getMyDrivers; only the endpoint differs.
		String url = ApiUrls.commonRouteUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 修改默认路线
	 * @param context
	 * @param routeId
	 * @param callback
	 */
	public static void queryChangeRoute(Context context, String routeId,
			ApiCallback<ChangRouteResp> callback) {
		// queryChangeRoute and queryRouteState send the same UserId and RouteId pair. Only the URL
		// decides whether the route becomes the default or is deleted, so swapping the ApiUrls
		// call swaps the effect.
		String url = ApiUrls.defaultRouteUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("RouteId", routeId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 删除路线
	 * @param context
	 * @param routeId
	 * @param callback
	 */
	public static void queryRouteState(Context context, String routeId,
			ApiCallback<ChangRouteResp> callback) {
		String url = ApiUrls.deleteRouteUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("RouteId", routeId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 添加路线
	 * @param context
	 * @param startTxt
	 * @param startLat
	 * @param startLng
	 * @param infoList
	 * @param callback
	 */
	public static void addRoute(Context context, String startTxt,
			String startLat, String startLng,
			List<UnloadingReq> infoList, ApiCallback<AddRouteResp> callback) {
		String url = ApiUrls.addCommonRouteUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("StartTxt", startTxt);
		params.put("StartLat", startLat);
		params.put("StartLng", startLng);
		// The list is serialised with a fresh Gson into one JSON string, so the unloading points
		// travel as a single field inside the flat map. Gson turns a null list into the text
		// "null" and an empty list into "[]".
		params.put("UnloadingPoint", new Gson().toJson(infoList));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取附近车源
	 * @param context
	 * @param postLat
	 * @param postLon
	 * @param carType
	 * @param city
	 * @param callback
	 */
	public static void getNearbyCars(Context context, double postLat,
			double postLon, int carType, String city,
			ApiCallback<NearCarResp> callback) {
		String url = ApiUrls.nearCarUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("Lat", "" + postLat);
		params.put("Lng", "" + postLon);
		params.put("Distance", "5000");
		params.put("CarType", "" + carType);
		params.put("City", city);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 查询用户余额
	 * @param context
	 * @param callback
	 */
	public static void getRemainMoney(Context context,
			ApiCallback<RemainMoneyResp> callback) {
		String url = ApiUrls.remainingSumUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取账单
	 * @param context
	 * @param pageIndex
	 * @param callback
	 */
	public static void getBills(Context context, int pageIndex,
			ApiCallback<BillResp> callback) {
		String url = ApiUrls.userRecordUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("PageSize", "10");
		params.put("PageIndex", "" + pageIndex);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取司机评价
	 * @param context
	 * @param driverId
	 * @param pageIndex
	 * @param callback
	 */
	public static void getDriverComments(Context context, String driverId,
			int pageIndex, ApiCallback<DriverCommentResp> callback) {
		String url = ApiUrls.driverThoughtUrl();
		Map params = new HashMap();
		params.put("UserId", driverId);
		params.put("PageSize", "10");
		params.put("PageIndex", "" + pageIndex);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取货品信息
	 * @param context
	 * @param callback
	 */
	public static void getGoods(Context context,
			ApiCallback<GoodsResp> callback) {
		RequestHelper.postSigned(context, ApiUrls.comGoodsUrl(),
				new HashMap<String, String>(), callback);
	}

	/**
	 * 编辑路线
	 * @param context
	 * @param routeId
	 * @param startTxt
	 * @param startLat
	 * @param startLng
	 * @param unloadingPoint
	 * @param callback
	 */
    public static void editRoute(Context context, String routeId,
			String startTxt, String startLat, String startLng,
			List<UnloadingReq> unloadingPoint,
			ApiCallback<RouteEditResp> callback) {
		String url = ApiUrls.editRouteUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// RouteId picks the saved route to overwrite; the rest of the map matches addRoute.
		params.put("RouteId", routeId);
		params.put("StartTxt", startTxt);
		// startLat and startLng are already strings, so the "" + prefix leaves them unchanged,
		// except that a null becomes the four-letter text "null".
		params.put("StartLat", "" + startLat);
		params.put("StartLng", "" + startLng);
		// Same serialisation as addRoute, so UnloadingPoint has one format for both creating and
		// editing a route.
		params.put("UnloadingPoint", new Gson().toJson(unloadingPoint));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 创建订单
	 * @param context
	 * @param req
	 * @param callback
	 */
	public static void createOrder(Context context, OrderReq req,
			ApiCallback<OrderResp> callback) {
		String url = ApiUrls.calledCarUrl();
		Map params = new HashMap();
		// The ordering user goes out as User2Id. In this class User2Id carries the app's own user
		// and User1Id the driver, as addDriver, payByBalance and evaluateOrder also show.
		params.put("User2Id", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("OrderType", "" + req.orderType);
		String time = req.startTime;
        // req.startTime must hold epoch milliseconds as plain digits. Long.parseLong throws
        // NumberFormatException on anything else, including null or an empty string, and that
        // exception escapes before any request is sent.
        long ms=Long.parseLong(time);
		// The milliseconds are formatted in the device's default time zone with the pattern
		// yyyy-MM-dd HH:mm, so seconds and milliseconds are dropped from what the server receives.
		String StartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
        params.put("StartTime",StartTime );
        params.put("StartAddress", req.startText);
		params.put("StartLat", req.startLat);
		params.put("StartLng", req.startLng);
		params.put("OrderType2", "" + req.orderType2);
        Gson gson=new Gson();
        // Each route point from MyRouteResp is copied, five fields at a time, into an
        // UnloadingReq, the same type addRoute and editRoute serialise. A null req.unloadingPoint
        // throws NullPointerException in this loop.
        List<MyRouteResp.ValBean.UnloadingpointBean> unloading=req.unloadingPoint;
       List<UnloadingReq>list=new ArrayList<UnloadingReq>();
        for (MyRouteResp.ValBean.UnloadingpointBean unloadingpointBean : unloading) {
            UnloadingReq un=new UnloadingReq();
            un.PointTxt=unloadingpointBean.getPointtxt();
            un.Lat=unloadingpointBean.getLat();
            un.Lng=unloadingpointBean.getLng();
            un.Contacts=unloadingpointBean.getContacts();
            un.Tel=unloadingpointBean.getTel();
            list.add(un);
        }
		// An empty unloading list serialises to "[]", so the UnloadingPoint key is always present.
		String unloadingPoint=gson.toJson(list);
		params.put("UnloadingPoint", unloadingPoint);
		params.put("GoodsId", req.GoodsId);
		params.put("CarModel", req.carModel);
		params.put("Start_EndDistance", req.Start_EndDistance);
        // Three cases decide expensesList. A null list is sent as "null". A list of exactly one
        // entry whose ExpensesMoney and ExpensesName are both empty per EmptyChecker counts as no
        // extras and is also sent as "null". Any other list, whether one filled entry or several
        // entries, is sent as a JSON array, e.g. a form left with one blank row sends "null"
        // rather than an array holding one blank object.
        if (req.extraBeanList==null){
            String expenses= gson.toJson( req.extraBeanList);
            params.put("expensesList", expenses);
        }else{
            if(req.extraBeanList.size()==1){
                if(EmptyChecker.isNullOrEmpty(req.extraBeanList.get(0).ExpensesMoney)&&EmptyChecker.isNullOrEmpty(req.extraBeanList.get(0).ExpensesName)){
                    // Assigning null changes the caller's OrderReq, so a later call with the same
                    // req object finds extraBeanList already null.
                    req.extraBeanList=null;
                    String expenses= gson.toJson( req.extraBeanList);
                    params.put("expensesList", expenses);
                }else{
                    String expenses= gson.toJson( req.extraBeanList);
                    params.put("expensesList", expenses);
                }
            }else{
                String expenses= gson.toJson( req.extraBeanList);
                params.put("expensesList", expenses);
            }
        }
		// OrderCost and ActualPayment are passed through as given; no amount is computed or
		// checked here.
		params.put("OrderCost", req.OrderCost);
		params.put("ActualPayment", req.ActualPayment);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取我的订单
	 * @param context
	 * @param orderType
	 * @param pageIndex
	 * @param callback
	 */
	public static void getMyOrders(Context context, String orderType,
			int pageIndex, ApiCallback<MyOrderResp> callback) {
		String url = ApiUrls.myOrderListUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("UserType", "2");
		// orderType is a String sent unchanged, so its allowed values are set by the caller, not
		// by this method.
		params.put("OrderType", orderType);
		params.put("PageIndex", "" + pageIndex);
		params.put("PageSize", "10");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取货源
	 * @param context
	 * @param pageIndex
	 * @param callback
	 */
	public static void getSources(Context context, int pageIndex,
			ApiCallback<SourceResp> callback) {
		String url = ApiUrls.mySourceUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("PageIndex", "" + pageIndex);
		params.put("PageSize", "10");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 改变订单状态
	 *
	 * @param orderId
	 * @param orderState
	 * @param cancelReason
	 * @param callback
	 */
	public static void changeOrderState(Context context, String orderId,
			int orderState, String cancelReason,
			ApiCallback<ChangeOrderStateResp> callback) {
		String url = ApiUrls.changeOrderStateUrl();
		Map params = new HashMap();
		params.put("OrderID", orderId);
		// orderState is sent as its decimal text, and cancelReason is put in even when null, so
		// the key is always present.
		params.put("OrderState", "" + orderState);
		params.put("CancelReason", cancelReason);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获得货品信息
	 *
	 * @param context
	 * @param callback
	 */
	public static void getGoodTypes(Context context,
			ApiCallback<GoodTypeResp> callback) {
		// This sends the same empty map to the same comGoodsUrl as getGoods; only the callback's
		// type parameter differs, GoodTypeResp here and GoodsResp there.
		RequestHelper.postSigned(context, ApiUrls.comGoodsUrl(),
				new HashMap<String, String>(), callback);
	}

	/**
	 * 添加常用司机
	 *
	 * @param context
	 * @param driverId
	 * @param userId
	 * @param callback
	 */
	public static void addDriver(Context context, String driverId,
			String userId, ApiCallback<AddDriverResp> callback) {
		String url = ApiUrls.addCommonDriverUrl();
		Map<String, String> params = new HashMap<String, String>();
		// Both ids come from the arguments and neither is read from preferences, so the caller
		// decides whose driver list changes; driverId maps to User1Id and userId to User2Id.
		params.put("User2Id", userId);
		params.put("User1Id", driverId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 验证支付密码的安全问题
	 * @param context
	 * @param presentPwd
	 * @param problemId
	 * @param answer
	 * @param callback
	 */
	public static void verifyPwdQuestion(Context context, String presentPwd,
			int problemId, String answer, ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.setSecurityUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("ProblemID", "" + problemId);
		params.put("Answer", answer);
		params.put("PresentPwd", presentPwd);
		// The three security-question methods share setSecurityUrl and differ only in Verifi and
		// in whether a password is sent: "1" here with PresentPwd, "2" in checkSecurityAnswer with
		// no password, and "3" in resetPassword with PresentPwd again.
		params.put("Verifi", "1");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 验证找回密码的安全问题
	 * @param context
	 * @param problemId
	 * @param answer
	 * @param callback
	 */
	public static void checkSecurityAnswer(Context context, int problemId,
			String answer, ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.setSecurityUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// problemId is sent as decimal text, e.g. 4 becomes "4".
		params.put("ProblemID", "" + problemId);
		params.put("Answer", answer);
		params.put("Verifi", "2");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 重置密码
	 * @param context
	 * @param presentPwd
	 * @param problemId
	 * @param answer
	 * @param callback
	 */
	public static void resetPassword(Context context, String presentPwd,
			int problemId, String answer, ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.setSecurityUrl();
		Map params = new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("ProblemID", "" + problemId);
		params.put("Answer", answer);
		params.put("Verifi", "3");
		// The new password goes in under the same PresentPwd key that verifyPwdQuestion uses.
		params.put("PresentPwd", presentPwd);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 问询费用接口
	 *
	 * @param context
	 * @param priceType
	 * @param provinceName
	 * @param cityName
	 * @param areaName
	 * @param callback
	 */
	public static void getOrderFee(Context context, String priceType,
			String provinceName, String cityName, String areaName,
			ApiCallback<OrderFeeResp> callback) {
		String url = ApiUrls.travelPriceUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("PriceType", priceType);
		params.put("ProvinceName", provinceName);
		params.put("CityName", cityName);
		// This key is areaName with a lower-case a, unlike the other three keys. Keys are sent
		// exactly as written, so changing their case changes the request.
		params.put("areaName", areaName);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 申请提现
	 *
	 * @param context
	 * @param account
	 * @param bankcard
	 * @param costMoney
	 * @param PresentPwd
	 * @param callback
	 */
	public static void applyRefund(Context context, String account,
			String bankcard, String costMoney, String PresentPwd,
			ApiCallback<RefoundResp> callback) {
		String url = ApiUrls.withdrawUrl();
		Map<String, String> params = new HashMap<String, String>();
		// The password goes through Md5Util.md5 before it reaches the map, so the PresentPwd
		// string passed in never becomes a parameter itself; payByBalance and withdrawForegift do
		// the same.
		String pass = Md5Util.md5(PresentPwd);
		params.put("UserId", MyApplication.getInstance().getPreferences().getString("user_id", ""));
		params.put("Account", account);
		params.put("Bankcard", bankcard);
		params.put("CostMoney", costMoney);
		params.put("PresentPwd", pass);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 使用余额支付
	 *
	 * @param costMoney
	 * @param PresentPwd
	 * @param driverId
	 * @param userId
	 * @param orderId
	 * @param callback
	 */
	public static void payByBalance(Context context, String costMoney,
			String PresentPwd, String driverId, String userId, String orderId,
			ApiCallback<PayResp> callback) {
		String url = ApiUrls.balanceUrl();
		Map<String, String> params = new HashMap<String, String>();
		// The payer's id comes from the userId argument, not from preferences, and the driver goes
		// out as User1Id.
		params.put("User2Id", userId);
		params.put("CostMoney", costMoney);
		String pass = Md5Util.md5(PresentPwd);
		params.put("PresentPwd", pass);
		params.put("User1Id", driverId);
		params.put("OrderId", orderId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 微信支付
	 *
	 * @param context
	 * @param payType
	 * @param totalFee
	 * @param id
	 * @param callback
	 */
	public static void payByWeChat(Context context, int payType,
			String totalFee, String id, ApiCallback<WeChatPayResp> callback) {
		String url = ApiUrls.weChatPayUrl();
		Map params = new HashMap();
		params.put("ID", id);
		// payType is sent as decimal text, while totalFee is sent as given, so any formatting of
		// the amount is up to the caller.
		params.put("payWay", "" + payType);
		// Only this payment call adds spbill_create_ip, read from FormatUtils.getIpAddress() at
		// call time; payByAlipay sends the same ID, payWay, total_fee and userType keys without
		// it.
		params.put("spbill_create_ip", FormatUtils.getIpAddress());
		params.put("total_fee", totalFee);
		params.put("userType", "2");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 支付宝支付
	 * @param context
	 * @param payType
	 * @param totalFee
	 * @param id
	 * @param callback
	 */
	public static void payByAlipay(Context context, int payType,
			String totalFee, String id, ApiCallback<AlipayResp> callback) {
		String url = ApiUrls.alPayUrl();
		Map params = new HashMap();
		params.put("ID", id);
		params.put("payWay", "" + payType);
		params.put("total_fee", totalFee);
		params.put("userType", "2");
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取OBD数据
	 * @param context
	 * @param obdid
	 * @param callback
	 */
	public static void getObdData(Context context, String obdid,
			ApiCallback<JSONArray> callback) {
		String url = ApiUrls.lastLocationUrl();
		// The map holds Object values because OBDIDs is a List rather than a String. The single id
		// is wrapped in a one-element list and the map goes to postJsonCustom, the same pattern as
		// getObdDataByDate and getObdStatus.
		Map<String, Object> params = new HashMap<String, Object>();
		List<String> strs = new ArrayList<String>();
		strs.add(obdid);
		params.put("OBDIDs", strs);
		RequestHelper.postJsonCustom(context, url, params, callback);
	}

	/**
	 * 获取司机位置
	 * @param context
	 * @param driverId
	 * @param callback
	 */
	public static void getDriverPosition(Context context, String driverId,
			ApiCallback<DriverPositionResp> callback) {
		String url = ApiUrls.realtimeLocationUrl();
		Map<String, String> params = new HashMap<String, String>();
		// The key UserId carries driverId here, not the stored user id.
		params.put("UserId", driverId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 查询/更新用户头像
	 * @param context
	 * @param callback
	 */
	public static void getPersonalData(Context context, String headUrl,
			ApiCallback<PersonalDataResp> callback) {
		String url = ApiUrls.editProfileUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// With a null headUrl the map holds only UserId. Any non-null value, including an empty
		// string, adds HeadImg, so the same endpoint is used for both reading and changing the
		// picture and the two are told apart only by that key.
		if (headUrl != null) {
			params.put("HeadImg", headUrl);
		}
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 查询司机详细信息
	 * @param context
	 * @param driverId
	 * @param callback
	 */
	public static void getDriverInfo(Context context, String driverId,
			ApiCallback<DriverInfoResp> callback) {
		String url = ApiUrls.driverInfoUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", driverId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 评价接口
	 *
	 * @param context
	 * @param orderId
	 * @param driverId
	 * @param score
	 * @param message
	 * @param callback
	 */
	public static void evaluateOrder(Context context, String orderId,
			String driverId, String score, String message,
			ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.evaluateUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("OrderId", orderId);
		params.put("User1Id", driverId);
		params.put("User2Id", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// score is a String sent unchanged, so range or format checks belong to the caller.
		params.put("Score", score);
		params.put("EvaluateContent", message);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 设置预警设置
	 *
	 * @param context
	 * @param callback
	 */
	public static void setUserSetting(Context context, Set<String> codes,
			ApiCallback<SetUserSettingResp> callback) {
		String url = ApiUrls.setWarningUrl();
		Map<String, String> params = new HashMap<String, String>();
		// This key is spelled userID, unlike UserId elsewhere; getUserSetting uses the same
		// spelling.
		params.put("userID", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// Each code is appended with a trailing comma and the final comma is cut afterwards, e.g.
		// codes {"A","B"} build "A,B," and send "A,B". The order follows the Set's iterator, so a
		// HashSet gives no fixed order.
		StringBuilder warnings = new StringBuilder();
		for (Iterator iterator = codes.iterator(); iterator.hasNext(); ) {
			// The raw Iterator needs this cast, so a non-String element in the set throws
			// ClassCastException here.
			String code = (String) iterator.next();
			warnings.append(code + ",");
		}
		// 去掉末尾的逗号
		CharSequence s = warnings.length() > 0 ? warnings.subSequence(0, warnings.length() - 1) : "";
		params.put("warnings", s.toString());
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取预警设置
	 *
	 * @param context
	 * @param callback
	 */
	public static void getUserSetting(Context context,
			ApiCallback<UserSettingResp> callback) {
		String url = ApiUrls.getUserSetUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userID", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 绑定OBD
	 *
	 * @param context
	 * @param obdId
	 * @param callback
	 */
	public static void bindOBD(Context context, String obdId,
			ApiCallback<BindOBDResp> callback) {
		String url = ApiUrls.deviceUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// The device id goes out under OBDID next to the stored UserId.
		params.put("OBDID", obdId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取已绑定OBD
	 * @param context
	 * @param callback
	 */
	public static void getBoundOBD(Context context,
			ApiCallback<BindOBDResp> callback) {
		// The reply type BindOBDResp is shared with bindOBD; only UserId is sent, with no device
		// id.
		String url = ApiUrls.undeviceUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 发布车源需求
	 * @param context
	 * @param companyName
	 * @param startAdress
	 * @param goodsId
	 * @param goodsInfo
	 * @param carNum
	 * @param modelId
	 * @param callback
	 */
	public static void publishCarNeed(Context context, String companyName,
			String startAdress, String goodsId, String goodsInfo,
			String carNum, String modelId, ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.releaseGoodsUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		// Several keys differ from the argument names: startAdress goes under Start_EndInfo,
		// carNum under NeedCarCount and modelId under CarModelID.
		params.put("CompanyName", companyName);
		params.put("Start_EndInfo", startAdress);
		params.put("GoodsId", goodsId);
		params.put("GoodsInfo", goodsInfo);
		params.put("NeedCarCount", carNum);
		params.put("CarModelID", modelId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 报名列表
	 * @param context
	 * @param id
	 * @param pageIndex
	 * @param type
	 * @param callback
	 */
	public static void getApplyList(Context context, String id, int pageIndex,
			int type, ApiCallback<BaomingResp> callback) {
		String url = ApiUrls.applyListUrl();
		Map params = new HashMap();
		params.put("ID", id);
		params.put("PageIndex", "" + pageIndex);
		params.put("PageSize", "10");
		// type is sent as decimal text under ApplyType, and the page size is fixed at "10".
		params.put("ApplyType", "" + type);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 确认接受应标车辆
	 * @param context
	 * @param id
	 * @param selectType
	 * @param userId
	 * @param callback
	 */
	public static void selectApplicant(Context context, String id,
			int selectType, String userId, ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.affirmSelectDriverUrl();
		Map params = new HashMap();
		params.put("ID", id);
		params.put("SelectType", "" + selectType);
		// UserId carries the userId argument here rather than the stored id, and selectType is
		// sent as decimal text.
		params.put("UserId", userId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 修改发布状态
	 * @param context
	 * @param id
	 * @param releaseState
	 * @param callback
	 */
	public static void updateReleaseState(Context context, String id,String releaseState,  ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.changeReleaseStateUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("ID", id);
		// releaseState is passed as a String, so the caller supplies the exact text the server
		// expects.
		params.put("ReleaseState", releaseState);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取我的车辆品牌信息
	 * @param context
	 * @param carType
	 * @param callback
	 */
	public static void getMyCarBrands(Context context, int carType, ApiCallback<MyCarBrandResp> callback) {
		String url = ApiUrls.carBrandListUrl();
		Map params = new HashMap();
		params.put("CarType", "" + carType);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 检测OBD绑定情况
	 * @param context
	 * @param callback
	 */
	public static void checkObd(Context context,ApiCallback<CheckObdResp> callback){
		// This call sends no map; the stored id is concatenated into a query string, e.g. stored
		// id "42" gives checkObdIdUrl() + "?UserId=42", and an absent id gives "?UserId=". The URL
		// then goes to requestByUrl.
		String url =ApiUrls.checkObdIdUrl()+"?UserId="+MyApplication.getInstance().getPreferences()
				.getString("user_id", "");
		RequestHelper.requestByUrl(context,url,callback);
	}

	/**
	 * 更新车辆信息
	 * @param context
	 * @param obdid
	 * @param buyCarTime
	 * @param yearCheckMonth
	 * @param yearCheckDay
	 * @param insuranceMonth
	 * @param insuranceDay
	 * @param callback
	 */
	public static void updateVehicleDates(Context context,String obdid,String buyCarTime,String yearCheckMonth,String yearCheckDay,String insuranceMonth,String insuranceDay,ApiCallback<ErrorResp> callback){
		String url=ApiUrls.improveCarInfoUrl();
		Map<String,String> params=new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("OBDID",obdid);
		// The dates are split into month and day strings and passed as given; no parsing or
		// formatting happens here.
		params.put("BuyCarTime",buyCarTime);
		params.put("YearCheckMonth",yearCheckMonth);
		params.put("YearCheckDay",yearCheckDay);
		params.put("InsuranceMonth",insuranceMonth);
		params.put("InsuranceDay",insuranceDay);
		RequestHelper.postSigned(context,url,params,callback);
	}

	/**
	 * 获取我的司机详细信息
	 * @param context
	 * @param callback
	 */
	public static void getMyDriverInfo(Context context,ApiCallback<MyDriverInfoResp> callback){
		String url=ApiUrls.queryDriverInfoUrl();
		Map<String,String> params=new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		RequestHelper.postSigned(context,url,params,callback);
	}

    /**
     * 获取行车里程、耗油数据
     * @param context
     * @param obdid
     * @param beginDate
     * @param endDate
     * @param callback
     */
	public static void getObdDataByDate(Context context,String obdid,String beginDate,String endDate, ApiCallback<JSONArray> callback) {
		String url = ApiUrls.mileageAndOilUrl();
		Map<String, Object> params = new HashMap<String, Object>();
		List<String> strs = new ArrayList<String>();
		strs.add(obdid);
		params.put("OBDIDs", strs);
		// beginDate and endDate sit as plain strings next to the OBDIDs list in the Object map, so
		// their format is whatever the caller passes.
		params.put("beginDate",beginDate);
		params.put("endDate",endDate);
		RequestHelper.postJsonCustom(context, url, params, callback);
	}

	/**
	 * 获取行程记录
	 * @param context
	 * @param obdId
	 * @param beginDate
	 * @param endDate
	 * @param pageIndex
	 * @param callback
	 */
	public static void getTripRecords(Context context,String obdId,String beginDate,String endDate,int pageIndex,ApiCallback<XingChengJiLuResp> callback){
		String url=ApiUrls.travelRecordsUrl();
		StringBuffer sb=new StringBuffer(url);
		sb.append("?");
		// The query is built by hand with a lower-case obdid key and a fixed pageSize, e.g. obdId
		// "A7" and pageIndex 2 produce travelRecordsUrl() +
		// "?obdid=A7&beginDate=…&endDate=…&pageIndex=2&pageSize=10".
		sb.append("obdid="+obdId).append("&beginDate="+beginDate).append("&endDate="+endDate).append("&pageIndex="+pageIndex).append("&pageSize="+"10");
		RequestHelper.requestByUrl(context,sb.toString(),callback);
	}

	/**
	 * 获取车辆状态信息
	 * @param context
	 * @param obdId
	 * @param callback
	 */
    public static void getObdStatus(Context context, String obdId, ApiCallback<JSONArray> callback) {
		String url = ApiUrls.vehicleCheckupUrl();
		Map<String, Object> params = new HashMap<String, Object>();
		List<String> strs = new ArrayList<String>();
		strs.add(obdId);
		// Same list-wrapped OBDIDs body as getObdData, sent to vehicleCheckupUrl instead.
		params.put("OBDIDs", strs);
		RequestHelper.postJsonCustom(context, url, params, callback);
    }

	/**
	 * 获取车辆告警信息
	 * @param context
	 * @param obdId
	 * @param pageNum
	 * @param callback
	 */
	public static void getAlarms(Context context,String obdId,int pageNum,ApiCallback<AlarmResp> callback){
		String url=ApiUrls.alarmUrl();
		Map<String, Object> params = new HashMap<String, Object>();
		List<String> strs = new ArrayList<String>();
		Calendar cal=Calendar.getInstance();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		strs.add(obdId);
		params.put("OBDIDs", strs);
		params.put("beginDate","2015-4-25");
		// endDate is today on the device clock in yyyy-MM-dd form, while beginDate is a fixed
		// literal, so each call asks for the whole span from that literal up to the current day.
		params.put("endDate",sdf.format(cal.getTime()));
		// pageNum goes in as an Integer, not as text, which is one reason this map holds Object
		// values; alarmType and isProcessed are both sent as the fixed text "-1".
		params.put("pageNum", pageNum);
		params.put("pageSize","10");
		params.put("alarmType","-1");
		params.put("isProcessed","-1");
		// This is the only method here that uses RequestHelper.postJson; the other list-carrying
		// calls use postJsonCustom.
		RequestHelper.postJson(context,url,params,callback);
	};

	/**
	 * 获取救援车辆位置
	 * @param context
	 * @param postLat
	 * @param postLon
	 * @param distences
	 * @param callback
	 */
	public static void getNearbyResourceCars(Context context,String postLat,String postLon,String distences,ApiCallback<NearResurceCarResp> callback){
		String url=ApiUrls.nearRescueCarUrl();
		Map<String,String> params=new HashMap<String, String>();
		// Unlike getNearbyCars, coordinates and distance arrive already as strings, the distance
		// is chosen by the caller, and no UserId is sent.
		params.put("Lat",postLat);
		params.put("Lng",postLon);
		params.put("Distance",distences);
		RequestHelper.postSigned(context,url,params,callback);
	}

	/**
	 * 机构入驻
	 * @param context
	 * @param stationName
	 * @param linkMan
	 * @param tel
	 * @param address
	 * @param provinceId
	 * @param cityId
	 * @param countryId
	 * @param callback
	 */
	public static void addRescueStation(Context context,String stationName,String linkMan,String tel,String address,String provinceId,String cityId,String countryId,ApiCallback<ErrorResp> callback){
		String url=ApiUrls.enterInstitutionUrl();
		Map<String,String> params=new HashMap<String, String>();
		params.put("StationName",stationName);
		params.put("LinkMan",linkMan);
		params.put("Tel",tel);
		params.put("Address",address);
		params.put("ProvinceId",provinceId);
		params.put("CityId",cityId);
		// The countryId argument is sent under the key CountyID.
		params.put("CountyID",countryId);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取救援项目
	 * @param context
	 * @param callback
	 */
	public static void getRescueServices(Context context,ApiCallback<RescueServiceResp> callback){
		// Parameterless like getBanners, with an empty map still sent through postSigned.
		RequestHelper.postSigned(context,ApiUrls.rescueServiceUrl(),new HashMap<String, String>(),callback);
	}

	/**
	 * 创建紧急救援订单
	 * @param context
	 * @param driverID
	 * @param foregift
	 * @param userName
	 * @param userTel
	 * @param brandID
	 * @param seriesID
	 * @param modelID
	 * @param carNum
	 * @param startAddress
	 * @param endAddress
	 * @param projectID
	 * @param remarks
	 * @param invoiceTitle
	 * @param rescueID
	 * @param inDate
	 * @param callback
	 */
	public static void createRescueOrder(Context context,
		   String driverID, String foregift, String userName,
		   String userTel, String brandID, String seriesID,
		   String modelID, String carNum, String startAddress,
		   String endAddress, String projectID, String remarks,
		   String invoiceTitle, String rescueID, String inDate, ApiCallback<ErrorResp> callback){
		String url=ApiUrls.confirmRescueOrderUrl();
		Map<String,String> params=new HashMap<String, String>();
		// Fifteen arguments map one-to-one to keys, plus UserId from preferences. Key case is
		// mixed, for example BrandId next to SeriesID and ModelID, and must match exactly.
		params.put("DriverID",driverID);
		params.put("Foregift",foregift);
		params.put("UserId",MyApplication.getInstance().getPreferences().getString("user_id",""));
		params.put("UserName",userName);
		params.put("UserTel",userTel);
		params.put("BrandId",brandID);
		params.put("SeriesID",seriesID);
		params.put("ModelID",modelID);
		params.put("CarNum",carNum);
		params.put("StartAddress",startAddress);
		params.put("EndAddress",endAddress);
		params.put("ProjectID",projectID);
		params.put("Remarks",remarks);
		params.put("InvoiceTitle",invoiceTitle);
		params.put("RescueID",rescueID);
		params.put("InDate",inDate);
		RequestHelper.postSigned(context,url, params, callback);
	}

	/**
	 * 使用余额支付押金
	 *
	 * @param costMoney
	 * @param PresentPwd
	 * @param id
	 * @param callback
	 */
	public static void withdrawForegift(Context context, String costMoney,
			   String PresentPwd, String id,
			   ApiCallback<ErrorResp> callback) {
		String url = ApiUrls.confirmBalancePayUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", MyApplication.getInstance().getPreferences().getString("user_id", ""));
		// costMoney is sent under Foregift, and the hashed password goes under Password rather
		// than the PresentPwd key used by the other payment calls.
		params.put("Foregift", costMoney);
		String pass = Md5Util.md5(PresentPwd);
		params.put("Password", pass);
		params.put("ID", id);
		RequestHelper.postSigned(context, url, params, callback);
	}

	/**
	 * 获取救援记录
	 *
	 * @param context
	 * @param pageIndex
	 * @param orderState
	 * @param callback
	 */
	public static void getHelpRecords(Context context,int pageIndex,int orderState,
			ApiCallback<HelpRecordResp> callback){
		String url=ApiUrls.rescueRecordUrl();
		Map params=new HashMap();
		params.put("UserId", MyApplication.getInstance().getPreferences()
				.getString("user_id", ""));
		params.put("PageSize", "10");
		params.put("PageIndex", "" + pageIndex);
		// orderState is sent as decimal text alongside the fixed page size of "10".
		params.put("OrderState", "" + orderState);
		RequestHelper.postSigned(context,url,params,callback);
	}
}
