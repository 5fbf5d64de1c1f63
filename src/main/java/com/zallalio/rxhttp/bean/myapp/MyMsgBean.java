/*
 * Holds one message with its kind, title, summary and body, plus a JSON string in extras that
 * getExt turns into an ExtBean carrying an id and a status code. getExt parses extras on every
 * call and stores the result in ext, so while extras is non-empty the parsed object replaces
 * anything passed to setExt. String getters return "" for null; code, id and type are ints that
 * read 0 when unset.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.blankj.utilcode.util.StringUtils;
import com.zallalio.rxhttp.utils.GsonUtil;

import java.io.Serializable;

public class MyMsgBean implements Serializable
{


    /**
     * code : 1
     * content :
     * id : 2
     * summary : xxxxxxxxxxx
     * title : 消息标题信息
     */
    private int code;//消息类型：1-系统消息2-站内消息
    //状态：1-精准卡购买成功2-精准卡开机成功3-家属下单成功5-家属自己下单成功6-系统开机成功7-高度护理8-售后
    private String code1;
    private String extras;// 推送的code值
    private String content;
    private String createDate;
    private int id;
    private String summary;
    private String title;
    private String updateDate;
    private String deptId;
    private String userId;
    private int type;//1老人


    public MyMsgBean setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public MyMsgBean setUserId(String userId) {
        this.userId = userId;
    return this;
}
    public int getType() {
        return type;
    }


    public MyMsgBean setType(int type) {
        this.type = type;
    return this;
}

    public int getId() {
        return id;
    }

    public MyMsgBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public MyMsgBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public MyMsgBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public MyMsgBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public MyMsgBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public MyMsgBean setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public int getCode() {
        return code;
    }

    public MyMsgBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getExtras() {
        return extras == null ? "" : extras;
    }

    public MyMsgBean setExtras(String extras) {
        this.extras = extras;
        return this;
    }
    public String getCode1() {
        return code1 == null ? "" : code1;
    }

    public MyMsgBean setCode1(String code1) {
        this.code1 = code1;
        return this;
    }
    /**
     * Parses on each call, so repeated calls build a new ExtBean each time and changes made to an
     * earlier result are lost. When extras is null or "", the stored ext is returned, which is
     * null unless setExt was called. A whitespace-only extras is not empty to StringUtils.isEmpty
     * and still goes to the parser, and no parse exception is caught here.
     */
    public ExtBean getExt() {

        // extras holds the JSON of ExtBean; parse it when present
        if (!StringUtils.isEmpty(extras)) {
            ext = GsonUtil.gson().fromJson(extras, ExtBean.class);
        }
        return ext;
    }

    public MyMsgBean setExt(ExtBean ext) {
        this.ext = ext;
        return this;
    }

    /**
     * Declared after its accessors, which Java allows; it holds whichever ExtBean was last parsed
     * by getExt or passed to setExt.
     */
    private ExtBean ext;

    public static class ExtBean implements Serializable {
        private String id;
        private int code;//状态：1-精准卡购买成功2-精准卡开机成功3-家属下单成功5-家属自己下单成功6-系统开机成功7-高度护理8-售后

        public int getCode() {
            return code;
        }

        public ExtBean setCode(int code) {
            this.code = code;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public ExtBean setId(String id) {
            this.id = id;
            return this;
        }
    }

}
