/*
 * Holds one area record as four values, all set together by the constructor and later read or
 * replaced one by one through plain accessors. It extends BaseEntity and can also be written by
 * Java serialization.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.io.Serializable;

public class AreaInfo extends BaseEntity implements Serializable{

	private String AreaCode;
	private String AreaName;
	private int AreaNodeId;
	/**
	 * Children is kept as a single String, not as a list of AreaInfo, so any nesting it describes
	 * is not parsed or checked by this class.
	 */
	private String Children;

	public AreaInfo(String areaCode, String areaName, int areaNodeId, String children) {
		AreaCode = areaCode;
		AreaName = areaName;
		AreaNodeId = areaNodeId;
		Children = children;
	}

	public String getAreaCode() {
		return AreaCode;
	}

	public void setAreaCode(String AreaCode) {
		this.AreaCode = AreaCode;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String AreaName) {
		this.AreaName = AreaName;
	}

	public int getAreaNodeId() {
		return AreaNodeId;
	}

	public void setAreaNodeId(int AreaNodeId) {
		this.AreaNodeId = AreaNodeId;
	}

	public String getChildren() {
		return Children;
	}

	public void setChildren(String Children) {
		this.Children = Children;
	}
}
