package cn.caltevan.hilink.river_manager.view.activity.news.bean;

import java.io.Serializable;

/**
 * The "video" part of a news feed item. Nothing reads its fields, so none are kept.
 */
public class VideoInfo implements Serializable {
}
