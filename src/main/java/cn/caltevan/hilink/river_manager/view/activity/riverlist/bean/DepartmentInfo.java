/*
 * Holds one department record: a numeric id, a name and a district level, all set together by the
 * constructor. Unlike AreaInfo it does not extend BaseEntity, and it is the type RiverDetailInfo
 * keeps in its Department field.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

public class DepartmentInfo implements Serializable{

	private int Sys_DepartmentId;
	private String DepartmentName;
	/**
	 * The district level is stored as a String, so no ordering or range is enforced here.
	 */
	private String DepartmentDistrictLevel;

	public DepartmentInfo(int sys_DepartmentId, String departmentName, String departmentDistrictLevel) {
		Sys_DepartmentId = sys_DepartmentId;
		DepartmentName = departmentName;
		DepartmentDistrictLevel = departmentDistrictLevel;
	}

	public int getSys_DepartmentId() {
		return Sys_DepartmentId;
	}

	public void setSys_DepartmentId(int Sys_DepartmentId) {
		this.Sys_DepartmentId = Sys_DepartmentId;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String DepartmentName) {
		this.DepartmentName = DepartmentName;
	}

	public String getDepartmentDistrictLevel() {
		return DepartmentDistrictLevel;
	}

	public void setDepartmentDistrictLevel(String DepartmentDistrictLevel) {
		this.DepartmentDistrictLevel = DepartmentDistrictLevel;
	}
}
