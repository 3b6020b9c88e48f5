/*
 * Immutable name and value pair for a water quality indicator; the value is kept as display text,
 * not as a number.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

/**
 * 水质指标：显示名称和数值
 */
public class IndexEntity {
    private String name;
    private String value;

    public IndexEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
