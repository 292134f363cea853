/*
 * An unchecked exception for failed requests, built either from a message or from an error code.
 * codeToErrorMessage maps every code, 0 included, to the same failure message.
 */
package com.alvetor.health.model.server.exception;

public class RequestException extends RuntimeException {

    public RequestException(int errCode) {
        this(codeToErrorMessage(errCode));
    }
    public RequestException(String detailMessage) {
        super(detailMessage);
    }

    //自定义 错误码和错误信息
    private static String codeToErrorMessage(int errICode) {

        String errStrCode;
        switch (errICode) {
            case 0:
                errStrCode = "操作失败";
                break;
            default:
                errStrCode = "操作失败";
        }
        return errStrCode;
    }
}
