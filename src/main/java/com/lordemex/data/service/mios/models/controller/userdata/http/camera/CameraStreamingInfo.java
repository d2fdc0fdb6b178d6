package com.lordemex.data.service.mios.models.controller.userdata.http.camera;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where and how to open a camera stream: the stream path (uri), the full address (url), its port
 * and the credentials. uri and url are rewritten once a stream token is known.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CameraStreamingInfo {
    public String uri;
    public String url;
    public final String port;
    public final String user;
    public final String pass;

    @JsonCreator
    public CameraStreamingInfo(@JsonProperty("uri") String uri,
                               @JsonProperty("url") String url,
                               @JsonProperty("port") String port,
                               @JsonProperty("user") String user,
                               @JsonProperty("pass") String pass) {
        this.uri = uri;
        this.url = url;
        this.port = port;
        this.user = user;
        this.pass = pass;
    }

    @Override
    public String toString() {
        return "CameraStreamingInfo{uri='" + uri + "', url='" + url + "', port='" + port + "', user='" + user + "'}";
    }
}
