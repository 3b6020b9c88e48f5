/*
 * Common success flag and message of a server answer, exposed through getters only.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：是否成功与提示信息
 */
public class BaseEntity implements Serializable {

    private boolean IsSuccess;
    private String Message;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
