/*
 * Checks whether two map apps are installed, launches either one with a driving route to a named
 * destination, and converts coordinates between the bd and GaoDe systems named in the methods.
 * openGdMap converts its input with bdToGaoDeLat and bdToGaoDeLon before building its link, while
 * openBaiduMap passes coordinates through unchanged. Both show a toast when no app handles the
 * link.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.base.util.Toast;

import java.io.File;

/*
    地图工具类
 */
public class MapUtil {

    //高德地图
    public static boolean isGdMapInstalled(Context context) {
        return isInstallPackage(context,"com.autonavi.minimap");
    }

    //百度地图
    public static boolean isBaiduMapInstalled(Context context) {
        return isInstallPackage(context, "com.baidu.BaiduMap");
    }

    private static boolean isInstallPackage(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    private static boolean isInstallPackage(Context context, String uri) {
        try {
            // getPackageInfo throws when the package is absent. Because any Exception is caught,
            // every lookup failure is read as not installed.
            context.getPackageManager().getPackageInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openBaiduMap(Context context, String address, double lat, double lon) {
        try {
            // Uri.encode keeps characters such as & or | in the address from breaking the query,
            // and "" + lat uses Double's default text form, so 31.2 becomes "31.2". context should
            // be an Activity because no new-task flag is set. ActivityNotFoundException means no
            // app can open the link.
            String url = String.format("baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving", Uri.encode(address), "" + lat, "" + lon);
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent); // 启动调用
        } catch (ActivityNotFoundException e) {
            Toast.show(context, "未发现您手机上的百度地图！");
        }

    }

    public static void openGdMap(Context context, String address, double lat, double lon) {
        try {
            // The destination is converted to GaoDe coordinates first, so callers pass the same
            // bd-system values here as they do to openBaiduMap.
            String url = String.format("androidamap://route?sourceApplication=zhtsy&dlat=%s&dlon=%s&dname=%s&dev=0&t=2",
                    "" + bdToGaoDeLat(lat, lon), "" + bdToGaoDeLon(lat, lon), Uri.encode(address));
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.show(context, "未发现您手机上的高德地图！");
        }

    }

    /**
     * 百度坐标系转高德坐标系
     *
     * @param lat 百度坐标系纬度
     * @param lon 百度坐标系经度
     */
    public static double bdToGaoDeLat(double lat, double lon) {
        //定义一个xPi
        double xPi = Math.PI * 3000.0 / 180.0;
        // Removes fixed offsets, then works in polar form: z is the radius and theta is the angle,
        // each with a small sine or cosine correction, and the latitude is z times sin(theta). For
        // input lat 0.006 and lon 0.0065, x and y are 0, z is 0 and the result is 0.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        double gd_lat = z * Math.sin(theta);
        return gd_lat;
    }

    /**
     * 百度坐标系转高德坐标系
     *
     * @param lat 百度坐标系纬度
     * @param lon 百度坐标系经度
     */
    public static double bdToGaoDeLon(double lat, double lon) {
        //定义一个xPi
        double xPi = Math.PI * 3000.0 / 180.0;
        // Repeats every step of bdToGaoDeLat and takes the cosine instead, so asking for both
        // values computes the shared terms twice.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        //定义高德坐标系精度
        double gd_lon = z * Math.cos(theta);

        return gd_lon;
    }


    /**
     * 高德经纬度坐标系转百度经纬度坐标系
     *
     * @param lat 高德坐标系纬度
     * @param lon 高德坐标系经度
     */
    public static double gaoDeToBdLat(double lat, double lon) {
        //定义一个xPi
        double xPi = Math.PI * 3000.0 / 180.0;
        //定义一个z
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        //定义一个 theta
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * xPi);
        //定义一个百度坐标系
        double bd_lat = z * Math.sin(theta) + 0.006;

        // Reverses bdToGaoDeLat: builds the radius and angle with the corrections' signs flipped,
        // then adds the offset back. lat 0 and lon 0 give z = 0 and a result of 0.006, which
        // bdToGaoDeLat maps back to 0.
        return bd_lat;
    }


    /**
     * 高德经纬度坐标系转百度经纬度坐标系
     *
     * @param lat 高德坐标系纬度
     * @param lon 高德坐标系经度
     */
    public static double gaoDeToBdLon(double lat, double lon) {
        /**
         * 定义一个xPi
         * */
        double xPi = Math.PI * 3000.0 / 180.0;
        /**
         * 定义一个z
         * */
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        /**
         * 定义一个 theta
         * */
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * xPi);
        /**
         * 定义一个百度坐标系
         * */
        double bd_lon = z * Math.cos(theta) + 0.0065;

        // Longitude counterpart: lat 0 and lon 0 give 0.0065, so this pair and the bdToGaoDe pair
        // return the origin exactly to itself.
        return bd_lon;
    }
}
