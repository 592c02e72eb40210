package com.pellatec.base;

import com.pellatec.coordconvert.BLHCoord;
import com.pellatec.coordconvert.xyhCoord;
import com.pellatec.parse.GnssDataTime;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/***
 * 该类主要完成计算相关函数
 *
 */
public class CommonFunction {

    /**
     * @param strValue 需要转换的字符串
     * @return 转换后的整数
     */
    public static int parseInt(String strValue) {
        // Null, empty or non-numeric input all give 0, so a real 0 cannot be told apart from a
        // failed parse.
        try {
            return Integer.parseInt(strValue);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * @param strValue 需要转换的字符串
     * @return 转换后的浮点数
     */
    public static double parseDouble(String strValue) {
        // Same rule as parseInt: any unparsable input, null included, yields 0.0.
        try {
            return Double.parseDouble(strValue);
        } catch (Exception e) {

        }
        return 0.0;
    }

    /**
     * @param xa     第一条直线起点横坐标
     * @param ya     第一条直线起点纵坐标
     * @param xb     第一条直线终点横坐标
     * @param yb     第一条直线终点纵坐标
     * @param xc     第二条直线起点横坐标
     * @param yc     第二条直线起点纵坐标
     * @param xd     第二条直线终点横坐标
     * @param yd     第二条直线终点纵坐标
     * @param x      交点横坐标
     * @param y      交点纵坐标
     * @param bBeeline 是否按无限直线求交点（否则按线段求交点）
     * @return true：有交点false:不相交或平行
     */
    public static boolean GetLineJoinPoint(double xa, double ya, double xb,
                                           double yb, double xc, double yc, double xd, double yd, double[] x,
                                           double[] y, boolean bBeeline) {
        /* 线段判断 */
        double dTemp = (xa - xb) * (yc - yd) - (xc - xd) * (ya - yb);
        // dTemp is the cross product of the two direction vectors. Near zero means the lines are
        // parallel or overlap, and the only thing accepted then is a shared endpoint.
        if (Math.abs(dTemp) < 0.0001) {/* 平行或重合 */
            // An endpoint of the first line is returned as soon as it matches either end of the
            // second. The start point is checked before the end point.
            if ((Math.abs(xa - xc) + Math.abs(ya - yc) < 0.0001)
                    || (Math.abs(xa - xd) + Math.abs(ya - yd) < 0.0001)) {
                x[0] = xa;
                y[0] = ya;
                return true;
            }
            if ((Math.abs(xb - xc) + Math.abs(yb - yc) < 0.0001)
                    || (Math.abs(xb - xd) + Math.abs(yb - yd) < 0.0001)) {
                x[0] = xb;
                y[0] = yb;
                return true;
            }
            return false;
        } else {/* 相交或共线 */

            /* 线段判断 */
            if (!bBeeline) {// 判断端点是否在对方的线上, 在就是交点
                // Each product compares the signs of the cross products for the other line's two
                // endpoints. A positive product puts both endpoints on the same side, so the
                // segments cannot meet. Zero, with an endpoint on the line, still counts as a hit.
                if ((xmult(xa, ya, xb, yb, xc, yc)
                        * xmult(xa, ya, xb, yb, xd, yd) > 0.0001)
                        || (xmult(xc, yc, xd, yd, xa, ya)
                        * xmult(xc, yc, xd, yd, xb, yb) > 0.0001)) {
                    return false;
                }
            }

            /* 线段与线段，无限直线与非无限直线 */
            y[0] = ((xa - xb) * (yc - yd) * ya - (ya - yb) * (yc - yd) * xa
                    - (xc - xd) * (ya - yb) * yc + (ya - yb) * (yc - yd) * xc)
                    / ((xa - xb) * (yc - yd) - (xc - xd) * (ya - yb));

            // If the first line is horizontal, x comes from the second line instead. The second
            // line cannot also be horizontal here, because that case was caught as parallel.
            if (Math.abs(ya - yb) < 0.0001)
                x[0] = xc + (y[0] - yc) * (xc - xd) / (yc - yd);
            else
                x[0] = xa + (y[0] - ya) * (xa - xb) / (ya - yb);
            return true;
        }
    }

    /**
     * @param N1 第一个点的横坐标
     * @param E1 第一个点的纵坐标
     * @param N2 第二个的横坐标
     * @param E2 第二个点的纵坐标
     * @return 两点间的距离
     */
    public static double GetDistance(double N1, double E1, double N2, double E2) {
        double dDistance = 0.0;
        // Plain Euclidean distance in the plane. For (0,0) to (3,4) it gives 5.
        dDistance = Math
                .sqrt(Math.pow((N2 - N1), 2) + Math.pow((E2 - E1), 2));
        return dDistance;
    }

    /**
     * @param N1 第一个点的横坐标
     * @param E1 第一个点的纵坐标
     * @param N2 第二个的横坐标
     * @param E2 第二个点的纵坐标
     * @return 两点间的方位角
     */
    public static double GetAzimuth(double N1, double E1, double N2, double E2) {
        double dAzimuth = 0.0;
        // atan2(dE, dN) gives the angle measured from the N axis toward the E axis, in the range
        // -180 to 180 degrees. It is not folded into 0 to 360. Examples: dN=1, dE=1 gives 45;
        // dN=0, dE=-1 gives -90.
        dAzimuth = Math.atan2((E2 - E1), (N2 - N1));
        dAzimuth = 180 * (dAzimuth) / Math.PI;
        return dAzimuth;
    }

    /**
     * @param Startxyh 第一个点的XYH
     * @param Endxyh   第二个的XYH
     * @return 两点空间距离
     */
    public static double GetDistance(xyhCoord Startxyh, xyhCoord Endxyh) {
        double dDistance = 0.0;
        dDistance = Math.sqrt(Math.pow((Startxyh.getDx() - Endxyh.getDx()), 2)
                + Math.pow((Startxyh.getDy() - Endxyh.getDy()), 2) + Math.pow((Startxyh.getDh() - Endxyh.getDh()), 2));
        return dDistance;
    }

    /**
     * @param StartBLH 第一个点的BLHCoord
     * @param EndBLH   第二个点的BLHCoord
     * @param bPlaneFlg 是否求平面距离
     * @return 两点空间距离
     */
    public static double GetDistance(BLHCoord StartBLH, BLHCoord EndBLH, boolean bPlaneFlg) {
        // When bPlaneFlg is set, the end height is replaced by the start height so the height
        // difference drops out. The result is still a straight chord through XYZ space, not an arc
        // along the surface.
        double nEndAltitude = EndBLH.getDAltitude();
        if (bPlaneFlg) {
            nEndAltitude = StartBLH.getDAltitude();
        }
        return GetDistance(StartBLH.getDLatitude(), StartBLH.getDLongitude(), StartBLH.getDAltitude(),
                EndBLH.getDLatitude(), EndBLH.getDLongitude(), nEndAltitude);
    }

    /**
     * @param dLat1 第一个点的纬度
     * @param dLon1 第一个点的经度
     * @param dHgt1 第一个点的高程值
     * @param dLat2 第二个点的纬度
     * @param dLon2 第二个点的经度
     * @param dHgt2 第二个点的高程值
     * @return 空间两点间的距离
     */
    public static double GetDistance(double dLat1, double dLon1, double dHgt1,
                                     double dLat2, double dLon2, double dHgt2) {
        double dDistance = 0.0;
        double[] dX1 = new double[1], dY1 = new double[1], dZ1 = new double[1];
        double[] dX2 = new double[1], dY2 = new double[1], dZ2 = new double[1];
        // Both points are first converted to earth-centred XYZ so the distance is a true 3D
        // straight line. Latitude and longitude are in degrees.
        BLHtoXYZ(dLat1, dLon1, dHgt1, dX1, dY1, dZ1);
        BLHtoXYZ(dLat2, dLon2, dHgt2, dX2, dY2, dZ2);
        dDistance = Math.sqrt(Math.pow((dX1[0] - dX2[0]), 2)
                + Math.pow((dY1[0] - dY2[0]), 2) + Math.pow((dZ1[0] - dZ2[0]), 2));
        return dDistance;
    }

    /**
     * @param dLat BLH坐标的纬度
     * @param dLon BLH坐标的经度
     * @param dHgt BLH坐标的高程值
     * @param dX   WGS84坐标系的X值
     * @param dY   WGS84坐标系的Y值
     * @param dZ   WGS84坐标系的Z值
     *             BLH坐标转换成XYZ坐标
     */
    public static void BLHtoXYZ(double dLat, double dLon, double dHgt,
                                double[] dX, double[] dY, double[] dZ) {
        double N;
        double F, A;
        F = 0.0033528106647474805;
        // A is the ellipsoid semi-major axis in metres and F is its flattening. e2 below is the
        // first eccentricity squared, 2F - F².
        A = 6378137;
        // 角度转换成弧度
        dLat = dLat * Math.PI / 180;
        dLon = dLon * Math.PI / 180;
        double e2 = 2.0 * F - (F * F);
        double cosb = Math.cos(dLat);
        double sinb = Math.sin(dLat);
        // N is the prime-vertical radius of curvature. At latitude 0, N equals A, so a point at
        // longitude 0 and height h gives X = A + h, Y = 0, Z = 0.
        N = A / Math.sqrt(1.0 - e2 * sinb * sinb);
        dX[0] = (N + dHgt) * cosb * Math.cos(dLon);
        dY[0] = (N + dHgt) * cosb * Math.sin(dLon);
        dZ[0] = (N * (1.0 - e2) + dHgt) * sinb;
    }

    /**
     * @param strTimeString 解析的时间字符串
     * @return 转换后的时间对象的数据结构--GnssDataTime
     */
    public static GnssDataTime getDataTime(String strTimeString) {
        GnssDataTime temDataTime = new GnssDataTime();
        String strDate = "";
        String strTime = "";
        // Expects "date time" separated by one space, with the date as y-m-d and the time as
        // h:m:s. Any other shape leaves those fields at the GnssDataTime defaults. A fractional
        // second such as "12.5" fails parseInt and becomes 0.
        String[] strings = strTimeString.split(" ");
        if (strings != null && strings.length == 2) {
            strDate = strings[0];
            strTime = strings[1];
        }
        strings = strDate.split("-");
        if (strings != null && strings.length == 3) {
            temDataTime.setYear(CommonFunction.parseInt(strings[0]));
            temDataTime.setMonth(CommonFunction.parseInt(strings[1]));
            temDataTime.setDay(CommonFunction.parseInt(strings[2]));
        }
        strings = strTime.split(":");
        if (strings != null && strings.length == 3) {
            temDataTime.setHour(CommonFunction.parseInt(strings[0]));
            temDataTime.setMinute(CommonFunction.parseInt(strings[1]));
            temDataTime.setSecond(CommonFunction.parseInt(strings[2]));
        }
        return temDataTime;
    }

    /**
     * 删除掉文件夹下所有文件
     *
     * @param file 需要删除的文件或者文件夹
     */
    public static void deleteDirectory(File file) {
        // Files are deleted directly. Directories are emptied depth-first before they are deleted
        // themselves, because File.delete does not remove a non-empty directory. Failed deletes
        // are ignored.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error. The directory delete is still attempted in
            // that case.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                deleteDirectory(childFiles[i]);
            }
            file.delete();
        }
    }

    /**
     * @param Startx	   点1的x坐标
     * @param Starty	   点1的y坐标
     * @param Endx	       点2的x坐标
     * @param Endy	       点2的y坐标
     * @param Startx1	   点3的x坐标
     * @param Starty1	   点3的y坐标
     * @param Endx1		   点4的x坐标
     * @param Endy1		   点4的y坐标
     * @param dIncludedAngle	夹角（角度表示）（角度单位是正北方向顺时针转到直线）
     * @return	应用：计算空间两条直线的角度
     */
    public static boolean CalculateincludedAngle(double Startx, double Starty, double Endx, double Endy,
                                                 double Startx1, double Starty1, double Endx1, double Endy1, double[] dIncludedAngle) {

        // A zero-length line has no direction, so false is returned and dIncludedAngle is left
        // untouched.
        if (Math.abs(Startx - Endx) < 0.000001 && Math.abs(Starty - Endy) < 0.000001)
            return false;
        if (Math.abs(Startx1 - Endx1) < 0.000001 && Math.abs(Starty1 - Endy1) < 0.000001)
            return false;

        double angle1 = 0.000000;
        double angle2 = 0.000000;
        double dx1 = 0.000000, dy1 = 0.000000;
        double dx2 = 0.000000, dy2 = 0.000000;

        dx1 = Startx - Endx;
        dy1 = Starty - Endy;
        // Direction runs from End to Start.
        angle1 = Math.atan2(dy1, dx1);

        dx2 = Startx1 - Endx1;
        dy2 = Starty1 - Endy1;
        angle2 = Math.atan2(dy2, dx2);

        angle1 = angle1 * 180 / Math.PI;
        angle2 = angle2 * 180 / Math.PI;

        // Angles are folded into (0, 360], so 0 becomes 360. The result is the raw difference in
        // [0, 360) and is not reduced to the acute angle. For example, 350 and 10 give 340.
        if (angle1 < 0.000001)
            angle1 += 360;
        else if (angle1 >= 360)
            angle1 -= 360;

        if (angle2 < 0.000001)
            angle2 += 360;
        else if (angle2 >= 360)
            angle2 -= 360;

        dIncludedAngle[0] = Math.abs(angle1 - angle2);
        return true;
    }

    /**
     * 计算叉积
     *
     * @param xa  矢量1起点横坐标
     * @param ya  矢量1起点纵坐标
     * @param xb  矢量1终点横坐标
     * @param yb  矢量1终点纵坐标
     * @param x0  矢量2起点横坐标
     * @param y0  矢量2起点纵坐标
     * @return 返回1计算的矢量旋转方向，value大于0表示矢量逆时针旋转，value小于0表示矢量顺时针旋转,value为0时表示共线。
     */
    private static double xmult(double xa, double ya, double xb, double yb,
                                double x0, double y0) {
        // This is twice the signed area of the triangle formed by the start point, the end point
        // and (x0, y0). The sign tells which side of the line the point lies on.
        return (xa - x0) * (yb - y0) - (xb - x0) * (ya - y0);
    }

    /**
     * @param xa  直线起点横坐标
     * @param ya  直线起点纵坐标
     * @param xb  直线终点横坐标
     * @param yb  直线终点纵坐标
     * @param xc  直线外一点横坐标
     * @param yc  直线外一点纵坐标
     * @return 是否在直线上
     */
    public static boolean GetPointInLine(double xa, double ya, double xb,
                                         double yb, double xc, double yc) {
        /* 线段判断 */
        if (Math.abs(xmult(xa, ya, xb, yb, xc, yc)) < 0.0001
                && ((xa - xc) * (xb - xc)) < 0.0001
                && ((ya - yc) * (yb - yc)) < 0.0001)
            return true;
        return false;
    }

    /**
     * @param Startx			起点x坐标
     * @param Starty			起点y坐标
     * @param Endx				终点x坐标
     * @param Endy				终点y坐标
     * @param Offsetx			偏差点x坐标
     * @param Offsety			偏差点y坐标
     * @param dOffsetAngle		偏差线夹角（角度表示）（角度单位是正北方向顺时针转到直线）
     * @return					用来判断偏差点在道路左侧或是右侧，正值表示偏差点在道路右侧，负值表示偏差点在道路左侧。
     *
     * 应用：已知道路方向向量，输入偏差点坐标，取得偏差线的夹角。
     */
    public static boolean CalculateOffsetAngle(double Startx,double Starty,double Endx,double Endy,
                                               double Offsetx,double Offsety,double[] dOffsetAngle)
    {
        if(Math.abs(Startx - Endx) < 0.000001 && Math.abs(Starty-Endy)<0.000001)
            return false;
        double angle = 0.00;
        double angle1 = 0.000000;
        double angle2 = 0.000000;
        double dx1 = 0.000000,dy1 = 0.000000;
        double dx2 = 0.000000,dy2 = 0.000000;

        dx1 = Startx - Endx;
        dy1 = Starty - Endy;
        // angle1 is the direction from End back to Start, and angle2 is the direction from End to
        // the offset point.
        angle1 = Math.atan2(dy1, dx1);

        dx2 = Offsetx - Endx;
        dy2 = Offsety - Endy;
        angle2 = Math.atan2(dy2, dx2);

        angle1 = angle1*180/Math.PI;
        angle2 = angle2*180/Math.PI;

        if(angle1 < 0.000001)
            angle1 += 360;
        if(angle1 >= 360)
            angle1 -= 360;

        if(angle2 < 0.000001)
            angle2 += 360;
        else if(angle2 >= 360)
            angle2 -= 360;
        // The result lies in (-180, 180]. Example: Start (0,0), End (1,0). An offset of (2,0)
        // straight ahead gives 0, and an offset of (2,1) gives 45.
        angle = angle1 - angle2;
        angle = 180 - angle;
        if(angle > 180)
            angle -= 360;
        dOffsetAngle[0] = angle;
        return true;
    }

    /**
     *
     * @param Startx			起点x坐标
     * @param Starty			起点y坐标
     * @param Endx				终点x坐标
     * @param Endy				终点y坐标
     * @param Offsetx			偏差点x坐标
     * @param Offsety			偏差点y坐标
     * @param OffsetDistanceParameter		计算的偏差距离类
     * @return 起点与终点重合时返回false
     *
     *  应用：已知道路两个点坐标，输入偏差点坐标，取得偏差距离偏差点与道路两个点之间的距离。
     */
    public static boolean CalculateOffsetDistance(double Startx,double Starty,double Endx,double Endy,
                                                  double Offsetx,double Offsety,ToolsCaculateOffsetDistanceParameter OffsetDistanceParameter)

    {
        if(Math.abs(Startx - Endx) < 0.000001 && Math.abs(Starty-Endy)<0.000001)
            return false;

        double a = 0.0,b = 0.0,c = 0.0,p = 0.0,s = 0.0;
        // a is the distance from the point to End, b to Start, and c is the segment length.
        // Heron's formula gives the area s, and 2s/c is the perpendicular distance to the line.
        a = Math.sqrt(Math.pow((Endx - Offsetx),2) + Math.pow((Endy-Offsety),2));
        b = Math.sqrt(Math.pow((Startx - Offsetx),2) + Math.pow((Starty-Offsety),2));
        c = Math.sqrt(Math.pow((Startx - Endx),2) + Math.pow((Starty-Endy),2));
        p = (a+b+c)/2;
        s = Math.sqrt(p*(p-a)*(p-b)*(p-c));
        OffsetDistanceParameter.dStartDistance = b;
        OffsetDistanceParameter.dEndDistance = a;
        OffsetDistanceParameter.dOffsetDistance = s*2/c;
        // These are the distances along the line from each endpoint to the foot of the
        // perpendicular, and they are always unsigned. Example: Start (0,0), End (4,0), point
        // (1,3) gives an offset of 3, a start distance of 1 and an end distance of 3.
        OffsetDistanceParameter.dStartVerticalDistance = Math.sqrt(Math.pow(b, 2) - Math.pow(OffsetDistanceParameter.dOffsetDistance, 2));
        OffsetDistanceParameter.dEndVerticalDistance = Math.sqrt(Math.pow(a, 2) - Math.pow(OffsetDistanceParameter.dOffsetDistance, 2));
        return true;
    }

    /**
     * @param dUTCTime gps时间
     * @return 时间字符串
     */
    public static String UTCTimeToString(double dUTCTime)
    {
        String strBuf = "";
        // 0.0 is treated as "no time" and gives an empty string.
        if(dUTCTime == 0.0)
        {
            strBuf = "";
        }
        else
        {
            // Only milliseconds are zero-padded. A month of 1 prints as "1", not "01".
            // Locale.CHINESE is used so the digits are ASCII.
            Calendar calendar = VariantTimeToSystemTime(dUTCTime);
            // Calendar.MONTH 从0开始计数
            strBuf = String.format(Locale.CHINESE,"%d-%d-%dT%d:%d:%d.%03dZ", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND));
        }
        return strBuf;
    }

    /**
     *
     * @param dDays 时间值
     * @return 系统格式化时间日历对象
     */
    public static Calendar VariantTimeToSystemTime(double dDays){
        long miliSecOfDay = 60*60*1000*24;
        // Days are scaled to milliseconds. For example, half a day adds 43,200,000 ms. The cast to
        // long truncates toward zero.
        // Day 25569 is 1970-01-01.
        long totalmiliSec=(long) ((dDays - 25569) * miliSecOfDay);
        // The calendar is in UTC, so its fields are those of the time value on any device.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(totalmiliSec);
        return calendar;
    }

    /**
     * @param angle 角度值
     * @param nFlag 判断类型：true 度分秒转弧度，false 弧度转度分秒
     * @return 转换结果
     */
    public static double RAD(double angle, boolean nFlag) {
        double Result;
        double a = 0;
        double b = 0;
        double c = 0;
        double du = 0;
        boolean m_bFlag = false;
        // The sign is removed before conversion and put back on the result at the end.
        if (angle < 0.0000000001)
        {
            m_bFlag = true;
            angle = -angle;
        }
        double dMid = Math.abs(angle);
        if (nFlag) {
            if (dMid > 0.000000001) {
                // In the true branch, the input is packed as dd.mmss with further digits for
                // fractions of a second. For example, 30.3000 is 30°30' = 30.5°, about 0.5236 rad.
                // The 1e-12 nudge, as in AngleFormat.GetDecimalDegree, keeps 30.15 stored as
                // 30.1499999… from truncating to one minute less. J1 ends as a fraction of a second.
                a = (int) (angle + 1e-12);
                double J1 = angle + 1e-12 - a;
                double J2 = 100 * J1;
                b = (int) (J2 + 1e-12);
                J1 = J2 + 1e-12 - b;
                J2 = 100 * J1;
                c = (int) (J2 + 1e-12);
                J1 = J2 + 1e-12 - c;
                du = a + b / 60.0 + c / 3600.0 + J1 / 3600.0;
            }
            Result = du * Math.PI / 180;
        } else {
            if (dMid > 0.000000001) {
                du = angle * 180 / Math.PI;
                a = (int) du;
                du = (du - a) * 60;
                b = (int) du;
                du = (du - b) * 60;
                c = (int) du;
                du -= c;
            }
            if (du * 10000 >= 9999) {
                c++;
                du = 0;
            }
            if (c >= 60) {
                b++;
                c = 0;
            }
            if (b >= 60) {
                a++;
                b = 0;
            }

            dMid = a + b / 100.0 + c / 10000.0 + 1000 * du / 10000000.0;
            // Rounding through "%.12f" strips floating-point noise beyond 12 decimals.
            // Locale.CHINESE gives '.' as the decimal mark so that parseDouble can read the string
            // back.
            String szTemp = String.format(Locale.CHINESE, "%.12f", dMid);
            Result = Double.parseDouble(szTemp);
        }
        if (m_bFlag)
            Result = -Result;
        return Result;
    }

    /**
     * @param xa  第一条直线起点横坐标
     * @param ya  第一条直线起点纵坐标
     * @param xb  第一条直线终点横坐标
     * @param yb  第一条直线终点纵坐标
     * @param xc  第二条直线起点横坐标
     * @param yc  第二条直线起点纵坐标
     * @param xd  第二条直线终点横坐标
     * @param yd  第二条直线终点纵坐标
     * @param x   交点横坐标
     * @param y   交点纵坐标
     * @return true：有交点false:不相交或平行
     */
    public static boolean CalJiaohui(double xa, double ya, double xb,
                                     double yb, double xc, double yc, double xd, double yd, double[] x,
                                     double[] y) {
        /* 线段判断 */
        if ((Math.abs(xa - xb) < 0.000001 && Math.abs(xc - xd) < 0.000001)
                || (Math.abs(xa - xb) < 0.000001 && Math.abs(ya - yb) < 0.000001)
                || (Math.abs(yc - yd) < 0.000001 && Math.abs(xc - xd) < 0.000001)
                || (Math.abs(ya - yb) < 0.000001 && Math.abs(yc - yd) < 0.000001))
            return false;
        y[0] = ((xa - xb) * (yc - yd) * ya - (ya - yb) * (yc - yd) * xa
                - (xc - xd) * (ya - yb) * yc + (ya - yb) * (yc - yd) * xc)
                / ((xa - xb) * (yc - yd) - (xc - xd) * (ya - yb));

        if (Math.abs(ya - yb) < 0.000001)
            x[0] = xc + (y[0] - yc) * (xc - xd) / (yc - yd);
        else
            x[0] = xa + (y[0] - ya) * (xa - xb) / (ya - yb);
        return true;
    }

}
