/*
 * Names integer codes for water body grades and kinds as static constants. Many names share a
 * value; for example, first, trans_provincial, fresh_water and River are all 1. A stored code
 * therefore cannot tell them apart, and a switch over these names would hit duplicate case labels.
 */
package cn.caltevan.hilink.river_manager.model.constant;

public class WaterType {

    /**
     * No other constant is 0, so only unknown maps to 0.
     */
    public static final int unknown =0;


    //1一级
    public static final int first =1;
    //1省际
    public static final int trans_provincial =1;
    //2二级
    public static final int two =2 ;
    //2国际
    public static final int transnational =2 ;

    //3三级
    public static final int third =3 ;

    //3省制
    public static final int provincial =3 ;

    //5镇级
    public static final int township = 5;
    //5荒地
    public static final int playa =5 ;

    //4省制
    public static final int trans_design = 4 ;

    //5五级
    public static final int five = 5;
    //3盐
    public static final int salt = 3;
    //6地下水
    public static final int Under =6 ;

    //8八级
    public static final int eight = 8;
    //7七级
    public static final int seven = 7;
    //9九级
    public static final int nine = 9;
    // 淡水
    public static final int fresh_water = 1;
    // 盐水
    public static final int salt_lake = 4;
    //四级
    public static final int four =4;

    //级别的判断
    public static final int River = 1;
    //融河汇水面积河流
    public static final int Micro = 2;
    //河段
    public static final int Segment = 2;
    //溪沟小河流，沟渠，在山区，丘陵区有些河道，山涧，以及其他地下水
    public static final int  Bank= 3;
    //    湖泊
    public static final int  Lake =4;
    //六级
    public static final int six =6;

}
