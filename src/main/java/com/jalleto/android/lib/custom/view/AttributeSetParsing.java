package com.jalleto.android.lib.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.jalleto.android.lib.base.core.tool.util.DensityUtil;

/**
 * 属性解析
 *
 */
@Deprecated
public class AttributeSetParsing {
    /**
     * Only used to label warnings when a dimension cannot be parsed or a drawable cannot be
     * loaded.
     */
    public final String TAG = AttributeSetParsing.class.getSimpleName();

    private Context mContext;
    private AttributeSet mAttrs;

    public AttributeSetParsing(Context context, AttributeSet attrs) {
        mContext = context;
        mAttrs = attrs;
    }

    /**
     * 获取属性索引
     *
     * @param name 属性名称，比如在layout中有如下属性：android:text="xxx" 则name传入字符串"text"
     * @return 属性索引，找不到指定属性时返回-1
     */
    private int getAttributeIndex(String name) {
        // -1 means absent; every by-name getter checks for it and returns its default instead of
        // reading a missing index.
        int index = -1;
        int count = mAttrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            // The match is exact and case-sensitive, and the first attribute with this name wins.
            // A null name never matches, so it gives -1.
            if (mAttrs.getAttributeName(i).equals(name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 获取指定名称的浮点值 <BR/>
     * <font color="red">如果找不到该属性，将使用默认值代替 </font><BR/>
     *
     * @param name         属性名称
     * @param defaultValue 默认值
     * @return 值
     */
    public float getAttributeFloatValue(String name, float defaultValue) {
        int index = getAttributeIndex(name);
        return index == -1 ? defaultValue : mAttrs.getAttributeFloatValue(index, defaultValue);
    }

    /**
     * 获取指定位置的浮点值 <BR/>
     *
     * @param index        属性位置
     * @param defaultValue 默认值
     * @return 值
     */
    public float getAttributeFloatValue(int index, float defaultValue) {
        // No lookup here: index must lie in 0..getAttributeCount()-1 and is not range-checked by
        // this class.
        return mAttrs.getAttributeFloatValue(index, defaultValue);
    }

    /**
     * 获取指定名称的布尔值 <BR/>
     * <font color="red">如果找不到该属性，将使用默认值代替 </font><BR/>
     *
     * @param name         属性名称
     * @param defaultValue 默认值
     * @return 值
     */
    public boolean getAttributeBooleanValue(String name, boolean defaultValue) {
        int index = getAttributeIndex(name);
        return index == -1 ? defaultValue : mAttrs.getAttributeBooleanValue(index, defaultValue);
    }

    /**
     * 获取指定位置的布尔值 <BR/>
     *
     * @param index        属性位置
     * @param defaultValue 默认值
     * @return 值
     */
    public boolean getAttributeBooleanValue(int index, boolean defaultValue) {
        return mAttrs.getAttributeBooleanValue(index, defaultValue);
    }

    /**
     * 获取指定名称的整形值<BR/>
     * <font color="red">如果找不到该属性，将使用默认值代替 </font><BR/>
     *
     * @param name         属性名称
     * @param defaultValue 默认值
     * @return 值
     */
    public int getAttributeIntValue(String name, int defaultValue) {
        int index = getAttributeIndex(name);
        return index == -1 ? defaultValue : mAttrs.getAttributeIntValue(index, defaultValue);
    }

    /**
     * 获取指定位置的整形值<BR/>
     *
     * @param index        属性位置
     * @param defaultValue 默认值
     * @return 值
     */
    public int getAttributeIntValue(int index, int defaultValue) {
        return mAttrs.getAttributeIntValue(index, defaultValue);
    }

    /**
     * 获取指定名称的资源id<BR/>
     * <font color="red">如果找不到该属性，将使用默认值代替 </font><BR/>
     *
     * @param name         属性名称
     * @param defaultValue 默认值
     * @return 值
     */
    public int getAttributeResourceValue(String name, int defaultValue) {
        int index = getAttributeIndex(name);
        return index == -1 ? defaultValue : mAttrs.getAttributeResourceValue(index, defaultValue);
    }

    /**
     * 获取指定位置的资源id<BR/>
     *
     * @param index        属性位置
     * @param defaultValue 默认值
     * @return 值
     */
    public int getAttributeResourceValue(int index, int defaultValue) {
        return mAttrs.getAttributeResourceValue(index, defaultValue);
    }

    /**
     * 获取指定名称的非负整形值<BR/>
     * <font color="red">如果找不到该属性，将使用默认值代替 </font><BR/>
     *
     * @param name         属性名称
     * @param defaultValue 默认值
     * @return 值
     */
    public int getAttributeUnsignedIntValue(String name, int defaultValue) {
        int index = getAttributeIndex(name);
        return index == -1 ? defaultValue : mAttrs.getAttributeUnsignedIntValue(index, defaultValue);
    }

    /**
     * 获取指定位置的非负整形值<BR/>
     *
     * @param index        属性位置
     * @param defaultValue 默认值
     * @return 值
     */
    public int getAttributeUnsignedIntValue(int index, int defaultValue) {
        return mAttrs.getAttributeUnsignedIntValue(index, defaultValue);
    }

    /**
     * 获取指定名称的值<BR/>
     * <font color="red">如果找不到该属性，将使用默认值代替 </font><BR/>
     *
     * @param name          属性名称
     * @param options       可能的值
     * @param defaultValues 默认值
     * @return 值
     */
    public int getAttributeListValue(String name, String[] options, int defaultValues) {
        int index = getAttributeIndex(name);
        return index == -1 ? defaultValues : mAttrs.getAttributeListValue(index, options, defaultValues);
    }

    /**
     * 获取指定位置的值<BR/>
     *
     * @param index         属性位置
     * @param options       可能的值
     * @param defaultValues 默认值
     * @return 值
     */
    public int getAttributeListValue(int index, String[] options, int defaultValues) {
        return mAttrs.getAttributeListValue(index, options, defaultValues);
    }

    /**
     * 获取指定名称的值<BR/>
     * <font color="red">如果找不到该属性，返回null </font><BR/>
     *
     * @param name 属性名称
     * @return 值
     */
    public String getAttributeValue(String name) {
        int index = getAttributeIndex(name);
        // A missing attribute gives null, which getDimension turns into its default.
        return index == -1 ? null : mAttrs.getAttributeValue(index);
    }

    /**
     * 获取指定位置的值<BR/>
     *
     * @param index 属性位置
     * @return 值
     */
    public String getAttributeValue(int index) {
        return mAttrs.getAttributeValue(index);
    }

    /**
     * 获取指定名称的像素值
     *
     * @param name         属性名字
     * @param defaultValue 默认值
     * @return 像素值
     */
    public float getDimension(String name, float defaultValue) {
        String text = getAttributeValue(name);
        return getDimensionForStringValue(text, defaultValue);
    }

    /**
     * 获取指定位置的像素值
     *
     * @param index        属性位置
     * @param defaultValue 默认值
     * @return 像素值
     */
    public float getDimension(int index, float defaultValue) {
        String text = getAttributeValue(index);
        return getDimensionForStringValue(text, defaultValue);
    }

    /**
     * 根据字符串以及指定的单位返回像素值，无法解析时返回默认值
     *
     * @param text         要计算的字符串
     * @param defaultValue 默认值
     * @return 像素值
     */
    private float getDimensionForStringValue(String text, float defaultValue) {
        // Null, empty or whitespace-only text keeps the default unchanged.
        if (text != null && !"".equals(text.trim())) {
            try {
                // Suffixes are case-sensitive. replace removes every occurrence of the unit, not
                // just the trailing one.
                if (text.endsWith("dip")) {
                    // "dip" and "dp" go through DensityUtil.dip2px. For example, "10dp" parses 10
                    // and then converts it by screen density.
                    defaultValue = DensityUtil.dip2px(mContext, Float.parseFloat(text.replace("dip", "")));
                } else if (text.endsWith("dp")) {
                    defaultValue = DensityUtil.dip2px(mContext, Float.parseFloat(text.replace("dp", "")));
                } else if (text.endsWith("px")) {
                    defaultValue = Float.parseFloat(text.replace("px", ""));
                } else if (text.endsWith("sp")) {
                    defaultValue = DensityUtil.sp2px(mContext, Float.parseFloat(text.replace("sp", "")));
                } else {
                    // Text with no recognised suffix is taken as pixels, so "12" gives 12f.
                    defaultValue = Float.parseFloat(text);
                }
            } catch (Exception e) {
                Log.w(TAG, "attribute [" + text + "] is invalidate float number.");
            }
        }
        return defaultValue;
    }

    /**
     * 获取指定名称的资源图片
     *
     * @param name 属性名字
     * @return 资源图片
     */
    public Drawable getDrawable(String name) {
        Drawable result = null;
        // -1 is the no-resource sentinel, so a missing attribute returns null without touching
        // Resources.
        int resourceId = getAttributeResourceValue(name, -1);
        if (resourceId != -1) {
            try {
                result = mContext.getResources().getDrawable(resourceId);
            } catch (Exception e) {
                Log.w(TAG, "attribute [" + resourceId + "] is not found.");
            }
        }
        return result;
    }

    /**
     * 获取指定位置的资源图片
     *
     * @param index 属性位置
     * @return 资源图片
     */
    public Drawable getDrawable(int index) {
        Drawable result = null;
        // Works like the by-name form, but the index is not range-checked here.
        int resourceId = getAttributeResourceValue(index, -1);
        if (resourceId != -1) {
            try {
                result = mContext.getResources().getDrawable(resourceId);
            } catch (Exception e) {
                Log.w(TAG, "attribute [" + resourceId + "] is not found.");
            }
        }
        return result;
    }
}
