package com.norlavia.android.metrics.analytics.dranics.send.api;

import unnamed.ResponseData;

/**
 * Ответ сервера.
 */
public class DranicsResponse {

    /**
     * Код ответа.
     */
    public Integer code;

    /**
     * Успешность ответа с сервера.
     */
    public boolean success;

    /**
     * Сообщение от сервера.
     */
    public String message;

    /**
     * Спецфичные поля ответа.
     */
    public ResponseData data;
}
