package com.obviro.teacher.components.utils.xfyun

import org.json.JSONObject

object xfyunUtil {
    /**
     * The text of one transcription result and its type ("0" final, "1" interim): the words of
     * cn.st.rt[].ws[].cw[0].w joined, the type from cn.st.type.
     */
    fun getContent(data: String): MessageBody {
        val st = JSONObject(data).getJSONObject("cn").getJSONObject("st")
        val text = StringBuilder()
        val rt = st.getJSONArray("rt")
        for (i in 0 until rt.length()) {
            val ws = rt.getJSONObject(i).getJSONArray("ws")
            for (j in 0 until ws.length()) {
                val cw = ws.getJSONObject(j).getJSONArray("cw")
                if (cw.length() > 0) text.append(cw.getJSONObject(0).getString("w"))
            }
        }
        return MessageBody(text.toString(), st.optString("type", "0"))
    }
}
