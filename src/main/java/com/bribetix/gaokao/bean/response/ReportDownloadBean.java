package com.bribetix.gaokao.bean.response;

/**
 * Report file path (protocol-relative, "//host/path") and the goods to buy when the report is
 * locked.
 */
public class ReportDownloadBean {

    public String filePath;
    public PayParamsBean payParams;

    public String getFilePath() {
        return filePath;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public static class PayParamsBean extends FuncTypeDetailBean.PayParamsBean {
    }
}
