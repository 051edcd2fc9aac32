/*
 * Lets the user pick an event location on an AMap 2D map and hands it back to the calling screen.
 * A location can come from three sources: the first successful device fix, a tap on the map, or an
 * address typed into the popup that opens from the marker's info window. A typed address is first
 * forward-geocoded in onGeocodeSearched. All three sources end in one reverse geocode, and
 * onRegeocodeSearched then moves the single marker and fills the shared address, area, city,
 * place, longitude and latitude fields. The save button returns those fields only once place is
 * non-empty.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.EventEditPopupWindow;
import com.quareto.sociax.t4.util.LogUtils;

import java.util.List;

import me.sybebex.www.R;

public class EventLocationActivity extends QuaretoAbscractActivity implements View.OnClickListener,LocationSource,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMapLocationListener,GeocodeSearch.OnGeocodeSearchListener
,AMap.OnInfoWindowClickListener {
    /**
     * The result code passed to setResult when the user saves, so the caller can recognise a
     * location result by it.
     */
    public static final int LOCATION_RESULT = 1201;
    private MapView location_map;
    private AMap aMap;

    private TextView save_tv;
    private ImageView iv_back;

    private OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;

    private GeocodeSearch geocoderSearch;
    private Marker marker;
    private EventEditPopupWindow popupWindow;
    /**
     * All six values start as null and are set together by onRegeocodeSearched, with coordinates
     * stored as decimal text. Confirming the popup also overwrites address with the typed text
     * until the next reverse geocode replaces it.
     */
    private String address,area,city,place,longitude,latitude;

    private AMapLocationClient mlocationClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateNoTitle(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initView must come first because it assigns location_map, and MapView.onCreate must
        // receive the saved state before initData calls getMap on it.
        initView();
        location_map.onCreate(savedInstanceState);
        initData();
    }

    private void initView(){
        location_map = (MapView) findViewById(R.id.location_map);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        save_tv = (TextView) findViewById(R.id.save_tv);

        iv_back.setOnClickListener(this);
        save_tv.setOnClickListener(this);
    }

    private void initData(){
        initMap();
        // The popup is built after initMap because its confirm handler uses geocoderSearch, which
        // initMap creates. It also reads city, which is null until a reverse geocode has
        // succeeded.
        popupWindow = new EventEditPopupWindow.Builder(this)
                .setTitle("修改活动具体地址（地区、城市默认地图选点区域）")
                .setOnPopConfirm(new EventEditPopupWindow.OnPopConfirm() {
                    @Override
                    public void onConfirm(String et_content) {
                        address = et_content;
                        GeocodeQuery query = new GeocodeQuery(address, city);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                        // The result arrives asynchronously in onGeocodeSearched, which then
                        // reverse-geocodes the first match.
                        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
                        popupWindow.dismiss();
                    }
                })
                .setOnPopCancel(new EventEditPopupWindow.OnPopCancel() {
                    @Override
                    public void onCancel() {
                        popupWindow.dismiss();
                    }
                }).build();
    }


    /**
     * 初始化地图
     */
    private void initMap(){
        // The null check keeps the listeners and the GeocodeSearch from being set up twice on the
        // same map.
        if (aMap == null) {
            aMap = location_map.getMap();
            // With a location source set and the location layer enabled, the map calls activate to
            // start positioning and passes in the listener that draws the blue dot.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层
            aMap.setMyLocationStyle(new MyLocationStyle());
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setOnMapClickListener(this);//点击地图监听
            aMap.setOnMapLoadedListener(this);
            aMap.setOnInfoWindowClickListener(this);
            // One GeocodeSearch instance serves every forward and reverse query, and all of its
            // results come back to this activity.
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
    }



    @Override
    public String getTitleCenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_location_activity;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is created and started only on the first activation. Later calls just replace
        // mListener and do not restart positioning.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * Positioning is stopped in onLocationChanged after the first good fix and released in
     * onDestroy, not here.
     */
    @Override
    public void deactivate() {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Each tap sends the tapped point to the reverse geocoder with a search range of 200 * 100
        // = 20000 metres. The marker and fields change only when that result comes back.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200 * 100,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.save_tv:
                // place stays null until a reverse geocode succeeds, so saving is refused until
                // then. Afterwards it is empty only if all four of its parts are empty strings.
                if(TextUtils.isEmpty(place)){
                    Toast.makeText(this,"定位不够精确",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("address",address);
                    intent.putExtra("area",area);
                    intent.putExtra("city",city);
                    intent.putExtra("place",place);
                    intent.putExtra("longitude",longitude);
                    intent.putExtra("latitude",latitude);
                    // Every extra is put as a String, including the coordinates, so the receiver
                    // must read them with getStringExtra.
                    setResult(LOCATION_RESULT,intent);
                    finish();
                }

                break;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // mListener is null before the map calls activate, and fixes that arrive without it are
        // ignored.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 获取第一次定位的点
                clearMarker();// 清除以前的点标记
                mListener.onLocationChanged(aMapLocation);// 显示地图定位结果
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                marker = aMap.addMarker(new MarkerOptions().position(latLng).
                        title(aMapLocation.getAddress()));// 添加定位图标
                marker.showInfoWindow();
                // Stopping after the first good fix means only that fix seeds the reverse geocode.
                // Later picks come from taps or typed addresses and are not overwritten by new
                // fixes.
                mlocationClient.stopLocation();
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200 * 100,
                        GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
            } else {
                // A failed fix is only logged. The marker and the fields stay unchanged, and the
                // client keeps running because stopLocation is not reached.
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                LogUtils.logE("AmapErr " + errText);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView and the location client each need their own destroy call to release their
        // resources when the activity ends.
        location_map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed search (any code but success) changes nothing, as a geocode with no match.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null) return;
        // clearMarker removes every on-screen marker, and the old marker reference is also
        // destroyed below, so at most one marker remains.
        clearMarker();
        List<RegeocodeRoad> roads = regeocodeResult.getRegeocodeAddress().getRoads();
        // The first road's direction is appended only when the road list is non-empty. Otherwise
        // an empty string goes into the log line.
        LogUtils.logE("latLonPoint"+regeocodeResult.getRegeocodeAddress().getCity()+regeocodeResult.getRegeocodeAddress().getProvince()+
        (roads == null || roads.isEmpty() ? "" : roads.get(0).getDirection())+regeocodeResult.getRegeocodeAddress().getFormatAddress()
        );
        // The marker is placed at the point that was queried, not at a coordinate from the result,
        // so it sits exactly where the tap, the fix or the geocoded match was.
        LatLonPoint point =  regeocodeResult.getRegeocodeQuery().getPoint();
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        if (marker != null) {
            marker.destroy();
        }
        marker = aMap.addMarker(new MarkerOptions().position(latLng).
                title(regeocodeResult.getRegeocodeAddress().getFormatAddress()));// 添加定位图标
        marker.showInfoWindow();
        // address is built by concatenating province, city, district and township. For example,
        // province "P", city "C", district "D" and township "T" give "PCDT", which replaces any
        // typed text.
        address = regeocodeResult.getRegeocodeAddress().getProvince()+regeocodeResult.getRegeocodeAddress().getCity()+
                regeocodeResult.getRegeocodeAddress().getDistrict()+regeocodeResult.getRegeocodeAddress().getTownship();

        area = regeocodeResult.getRegeocodeAddress().getProvince();
        city = regeocodeResult.getRegeocodeAddress().getCity();
        // place joins township, towncode, neighborhood and building with no separators, and the
        // save button checks this value.
        place = regeocodeResult.getRegeocodeAddress().getTownship()+regeocodeResult.getRegeocodeAddress().getTowncode()+
                regeocodeResult.getRegeocodeAddress().getNeighborhood()+regeocodeResult.getRegeocodeAddress().getBuilding();
        // Appending "" turns the double into its decimal string, so a longitude of 116.4 becomes
        // "116.4".
        longitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()+"";
        latitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude()+"";
        LogUtils.logE("onRegeocodeSearched" +"  address:"+address+"  area:"+area+"  city:"+city+"  place:"+place+"  longitude:"+longitude
        +"  latitude:"+latitude);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // A null result or a null or empty match list returns without any change. Otherwise only
        // the first match is used.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        LogUtils.logE("onGeocodeSearched "+"city: "+geocodeResult.getGeocodeQuery().getCity()+
                " getLocationName: "+geocodeResult.getGeocodeQuery().getLocationName()+
        " getProvince: "+geocodeResult.getGeocodeAddressList().get(0).getProvince()+
                " getCity: "+geocodeResult.getGeocodeAddressList().get(0).getCity()+
                " getFormatAddress: "+geocodeResult.getGeocodeAddressList().get(0).getFormatAddress()+
                " getAdcode: "+geocodeResult.getGeocodeAddressList().get(0).getAdcode()+
                " getBuilding: "+geocodeResult.getGeocodeAddressList().get(0).getBuilding()+
                " getDistrict: "+geocodeResult.getGeocodeAddressList().get(0).getDistrict()+
                " getTownship: "+geocodeResult.getGeocodeAddressList().get(0).getTownship()
        );
        // The first match's point goes back through reverse geocoding, so the fields are filled by
        // onRegeocodeSearched in the same way as for a tap.
        LatLonPoint latLonPoint = new LatLonPoint(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200 * 100,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    /**
     * 用来清除地图上已经存在的Marker
     */
    private void clearMarker() {
        // Each marker returned for the visible map is removed, and the map is then invalidated so
        // the removal is redrawn.
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int j = 0; j < markers.size(); j++) {
            Marker marker = markers.get(j);
            marker.remove();
        }
        aMap.invalidate();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        LogUtils.logE("onInfoWindowClick"+marker.getTitle());
        // Tapping the marker's info window opens the address popup anchored on the map view.
        // Confirming it starts a forward geocode for the typed text.
        popupWindow.showPopAsLocation(location_map,0,-100, Gravity.CENTER);
    }
}
