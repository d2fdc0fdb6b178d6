/*
 * Jackson model of an error response body: an error flag plus a msg object whose code,
 * decline_code, doc_url, message, param and type are strings. Both classes are immutable and are
 * filled only through their annotated constructors.
 */
package com.lordemex.data.service.mios.models.utils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored, so extra fields in an error body do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorBodyContent {

    @JsonProperty("msg")
    public final Message msg;
    @JsonProperty("error")
    public final boolean error;

    public ErrorBodyContent(@JsonProperty("error") boolean error,
                            @JsonProperty("msg")Message msg) {
        this.error = error;
        this .msg = msg;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Message {

        @JsonProperty("code")
        public final String code;

        @JsonProperty("decline_code")
        public final String decline_code;

        @JsonProperty("doc_url")
        public final String doc_url;

        @JsonProperty("message")
        public final String message;

        @JsonProperty("param")
        public final String param;

        @JsonProperty("type")
        public final String type;

        /**
         * Field names keep the snake_case of their JSON keys, and each constructor parameter is
         * bound by its annotation rather than by position.
         */
        public Message(@JsonProperty("code") String code,
                       @JsonProperty("decline_code") String decline_code,
                       @JsonProperty("doc_url") String doc_url,
                       @JsonProperty("message") String message,
                       @JsonProperty("param") String param,
                       @JsonProperty("type") String type) {
            this.code = code;
            this.decline_code = decline_code;
            this.doc_url = doc_url;
            this.message = message;
            this.param = param;
            this.type = type;
        }

    }

}
