/*
 * Holds one string, the article id, serialized by Gson under article_id for a guide body lookup.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Asks for the body of one work guide article.
 */
public class MaintainContentReq extends Data {
    @SerializedName("article_id")
    private String article_id;

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
}
