/*
 * Mutable holder with a public name and three public int fields, which start at 0; it has no
 * accessors.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

public class ResEntity {
    public String name;
    public int lable;//标签
    public int flage;//状态
    public int count;//数量
}
