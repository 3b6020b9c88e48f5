/*
 * Holds one user record together with the rivers linked to that user. All values are set at once
 * by the eleven-argument constructor and can afterwards be read and replaced field by field. It
 * nests a RoleInfo, a DepartmentInfo and a list of RiverListInfo, and MyRiverListInfo keeps a list
 * of these records.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;
import java.util.List;

public class RiverDetailInfo implements Serializable{

	/**
	 * Two identifiers are kept side by side, Sys_UserId as an int and UserId as a String, and the
	 * class does not tie one to the other.
	 */
	private int Sys_UserId;
	private String UserId;
	private String UserName;
	private String UserDuty;
	private String UserDistrictLevel;
	private String AreaName;
	private RoleInfo Role;
	private DepartmentInfo Department;
	private String UserTel;
	private String UserEmail;
	/**
	 * Java serialization of this object also writes Role, Department and this list. It therefore
	 * succeeds only when RoleInfo, the stored list and its RiverListInfo elements are
	 * serializable; DepartmentInfo is.
	 */
	private List<RiverListInfo> riverList;

	/**
	 * The arguments are assigned in the same order as the fields are declared, and the list
	 * reference is stored as given, not copied.
	 */
	public RiverDetailInfo(int sys_UserId, String userId, String userName, String userDuty, String userDistrictLevel, String areaName, RoleInfo role, DepartmentInfo department, String userTel, String userEmail, List<RiverListInfo> riverList) {
		Sys_UserId = sys_UserId;
		UserId = userId;
		UserName = userName;
		UserDuty = userDuty;
		UserDistrictLevel = userDistrictLevel;
		AreaName = areaName;
		Role = role;
		Department = department;
		UserTel = userTel;
		UserEmail = userEmail;
		this.riverList = riverList;
	}

	public int getSys_UserId() {
		return Sys_UserId;
	}

	public void setSys_UserId(int Sys_UserId) {
		this.Sys_UserId = Sys_UserId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserDuty() {
		return UserDuty;
	}

	public void setUserDuty(String UserDuty) {
		this.UserDuty = UserDuty;
	}

	public String getUserDistrictLevel() {
		return UserDistrictLevel;
	}

	public void setUserDistrictLevel(String UserDistrictLevel) {
		this.UserDistrictLevel = UserDistrictLevel;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String AreaName) {
		this.AreaName = AreaName;
	}

	public RoleInfo getRole() {
		return Role;
	}

	public void setRole(RoleInfo Role) {
		this.Role = Role;
	}

	public DepartmentInfo getDepartment() {
		return Department;
	}

	public void setDepartment(DepartmentInfo Department) {
		this.Department = Department;
	}

	public String getUserTel() {
		return UserTel;
	}

	public void setUserTel(String UserTel) {
		this.UserTel = UserTel;
	}

	public String getUserEmail() {
		return UserEmail;
	}

	public void setUserEmail(String UserEmail) {
		this.UserEmail = UserEmail;
	}

	public List<RiverListInfo> getRiverList() {
		return riverList;
	}

	public void setRiverList(List<RiverListInfo> riverList) {
		this.riverList = riverList;
	}


}
