/*
 * A short ranking summary row holding a ranking type id, its name and a user name, with the same
 * three field names and types that InspectRankingROInfo has. Values are kept through plain
 * accessors with no checks, and nothing links this class to that one.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

/**
 * @ques 对口河道排名summary Info
 */
public class InspectRankingSummaryInfo implements Serializable {
    private int RankingType;
    private String RankingTypeName;
    private String SysUserName;

    public int getRankingType() {
        return RankingType;
    }

    public void setRankingType(int rankingType) {
        RankingType = rankingType;
    }

    public String getRankingTypeName() {
        return RankingTypeName;
    }

    public void setRankingTypeName(String rankingTypeName) {
        RankingTypeName = rankingTypeName;
    }

    public String getSysUserName() {
        return SysUserName;
    }

    public void setSysUserName(String sysUserName) {
        SysUserName = sysUserName;
    }
}
