/*
 * Central list of server endpoint addresses. Every accessor passes its address through at(),
 * either directly or via baseUrl(), so setting the goodhost.server system property redirects all
 * hosts at once; without the property the built-in addresses are returned unchanged. Most
 * endpoints are paths under the main base address, while payment, warning settings and vehicle
 * telemetry use separate hosts.
 */
package com.melsabex.goodhost.config;

/**
 * 接口地址
 */
public class ApiUrls {

	/** 地址设置: 系统属性 goodhost.server (如 http://127.0.0.1:8765/) 把所有主机指向它, 未设置时保持原地址 */
	public static String at(String url) {
		String server = System.getProperty("goodhost.server");
		return server == null ? url : url.replaceFirst("^https?://[^/]+/+", server);
	}

	public static String baseUrl() {
		// When the override is set this returns the property value exactly, since the whole
		// address is the part being replaced; appended paths then rely on that value ending in a
		// slash.
		return at("https://api.acme.example/");
	}

	public static String sendCodeUrl() {
		// Written as a full address rather than built on baseUrl(), though it resolves to the same
		// host.
		return at("https://api.acme.example/App/System/SendCode.html");
	}

	public static String loginUrl() {
		// Paths are appended to baseUrl() instead of passing a full address to at(), so the
		// override reaches them through baseUrl.
		return baseUrl()+"App/System/Login";
	}

	public static String versionUrl() {
		return baseUrl()+"App/Index/Version";
	}

	public static String carBrandUrl() {
		return baseUrl()+"App/Car/CarBrand";
	}
	
	public static String carSeriesUrl() {
		return baseUrl()+"App/Car/CarSeries";
	}
	
	public static String carModelsUrl() {
		return baseUrl()+"App/Car/CarModels";
	}

	public static String improveUserInfoUrl() {
		return baseUrl()+"App/User/ImproveUserInfo";
	}

	public static String bannerUrl() {
		return baseUrl()+"App/Index/banner";
	}

	public static String feedBackUrl() {
		return baseUrl()+"App/User/FeedBack";
	}

	public static String commonDriverUrl() {
		return baseUrl()+"App/Common/CommonDriver";
	}

	public static String commonRouteUrl() {
		return baseUrl()+"App/Common/CommonRoute";
	}

	public static String defaultRouteUrl() {
		return baseUrl()+"App/Common/DefaultRoute";
	}

	public static String deleteRouteUrl() {
		return baseUrl()+"App/Common/DeleteRoute";
	}

	public static String addCommonRouteUrl() {
		return baseUrl()+"App/Common/AddCommonRoute";
	}

	public static String nearCarUrl() {
		return baseUrl()+"App/CalledCar/NearCar";
	}

	public static String remainingSumUrl() {
		return baseUrl()+"App/User/RemainingSum";
	}

	public static String userRecordUrl() {
		return baseUrl()+"App/User/UserRecord";
	}

	public static String driverThoughtUrl() {
		return baseUrl()+"App/Common/DriverThought";
	}

	public static String comGoodsUrl() {
		return baseUrl()+"App/Common/ComGoods";
	}

	public static String editRouteUrl() {
		return baseUrl()+"App/Common/EditRoute";
	}

	public static String calledCarUrl() {
		return baseUrl()+"App/CalledCar/CalledCar";
	}

	public static String myOrderListUrl() {
		return baseUrl()+"App/Orders/MyOrderList";
	}

	public static String changeOrderStateUrl() {
		return baseUrl()+"App/Orders/ChangeOrderState";
	}

	public static String addCommonDriverUrl() {
		return baseUrl()+"App/Common/AddCommonDriver";
	}

	public static String setSecurityUrl() {
		return baseUrl()+"App/User/SetSecurity";
	}

	public static String travelPriceUrl() {
		return baseUrl()+"App/System/TravelPrice";
	}

	public static String withdrawUrl() {
		return baseUrl()+"App/Pay/Withdraw";
	}

	public static String balanceUrl() {
		return baseUrl()+"App/Pay/Balance";
	}

	public static String weChatPayUrl() {
		// Payment endpoints use a second host; when the override is set it maps to the same server
		// as all the others.
		return at("https://api2.acme.example/Payment/WeChatPay");
	}


	public static String realtimeLocationUrl() {
		return baseUrl()+"App/Orders/Realtimelocation";
	}

	public static String uploadUrl() {
		return baseUrl()+"App/Index/upload";
	}

	public static String editProfileUrl() {
		return baseUrl()+"App/User/EditProfile";
	}

	public static String driverInfoUrl() {
		return baseUrl()+"App/Common/DriverInfo";
	}

	public static String evaluateUrl() {
		return baseUrl()+"App/Orders/Evaluate";
	}

	public static String alPayUrl() {
		return at("https://api2.acme.example/Payment/ALPay");
	}
	public static String setWarningUrl(){
		return at("https://api3.acme.example/System/SetWarning");
	}
	public static String getUserSetUrl(){
		return at("https://api3.acme.example/System/GetUserSet");
	}

	public static String lastLocationUrl(){
		// The query string survives the rewrite, because only the leading scheme-and-host part is
		// replaced.
		return at("http://203.0.113.10:8080/api/LastLoction?json=true");
	}
	public static String mileageAndOilUrl(){
		return at("http://203.0.113.10:8080/api/static_mileageAndoilForWeixin?json=true");
	}
	public static String travelRecordsUrl(){
		return at("http://203.0.113.10:8080/api/travelreCords");
	}

	public static String deviceUrl(){
		return baseUrl()+"App/Car/device";
	}
	public static String undeviceUrl(){
		return baseUrl()+"App/Car/undevice";
	}
	public static String checkObdIdUrl(){
		// The doubled slash after the host is absorbed by the /+ in at() only when the override is
		// set; otherwise the address keeps both slashes.
		return at("https://api.acme.example//App/User/CheckOBDID");
	}
	public static String releaseGoodsUrl(){
		return baseUrl()+"App/Goods/ReleaseGoods";
	}
	public static String mySourceUrl(){
		return baseUrl()+"App/Goods/MySource";
	}
	public static String applyListUrl(){
		return baseUrl()+"App/Goods/ApplyList";
	}
	public static String affirmSelectDriverUrl(){
		return baseUrl()+"App/Goods/AffirmSelectDriver";
	}

	public static String changeReleaseStateUrl(){
		return baseUrl()+"App/Goods/ChangeReleaseState";
	}

	public static String carBrandListUrl() {
		// Returns the same address as carBrandUrl().
		return baseUrl()+"App/Car/CarBrand";
	}

	public static String improveCarInfoUrl(){
		return baseUrl()+"App/Car/ImproveCarInfo";
	}
	public static String queryDriverInfoUrl(){
		return baseUrl()+"App/User/QueryDriverInfo";
	}
	public static String vehicleCheckupUrl(){
		return at("http://203.0.113.10:8080/api/VehicleCheckup");
	}
	public static String alarmUrl(){
		return at("http://203.0.113.10:8080/api/alarm");
	}

	public static String nearRescueCarUrl(){
		return baseUrl()+"App/Rescue/NearRescueCar";
	}
	public static String enterInstitutionUrl(){
		return baseUrl()+"App/Rescue/EnterInstitution";
	}
	public static String rescueServiceUrl(){
		return baseUrl()+"App/Rescue/RescueService";
	}
	public static String confirmRescueOrderUrl() {
		return baseUrl() + "App/Rescue/ConfirmOrder";
	}
	public static String confirmBalancePayUrl() {
		return baseUrl() + "App/Rescue/ConfirmBalancePay";
	}
	public static String rescueRecordUrl() {
		return baseUrl() + "App/Rescue/RescueRecord";
	}
}
