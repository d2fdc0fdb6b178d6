/*
 * Wraps two converter factories and chooses between them for each Retrofit method. Both the
 * request side and the response side ask isXml about the method's annotations, so one marker
 * switches both bodies together. The result of the chosen factory is returned unchanged, including
 * null when that factory cannot convert the type.
 */
package com.lordemex.data.service.mios.http.retrofit;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Chooses the body converter per service method: methods marked {@link Xml} use the XML converter,
 * all others the JSON converter.
 */
public class QualifiedTypeConverterFactory extends Converter.Factory {

    /** Marks a service method whose request and response bodies are XML. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Xml {
    }

    /**
     * Used for every method that lacks the Xml marker.
     */
    private final Converter.Factory jsonFactory;
    private final Converter.Factory xmlFactory;

    public QualifiedTypeConverterFactory(Converter.Factory jsonFactory, Converter.Factory xmlFactory) {
        this.jsonFactory = jsonFactory;
        this.xmlFactory = xmlFactory;
    }

    /**
     * For response converters, Retrofit passes the method's annotations as annotations, which is
     * where the marker sits.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (isXml(annotations) ? xmlFactory : jsonFactory).responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the method annotations are checked. An Xml annotation on a parameter does not
        // switch the request body.
        return (isXml(methodAnnotations) ? xmlFactory : jsonFactory)
                .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    /**
     * Returns false for an empty array, so unmarked methods use JSON.
     */
    private static boolean isXml(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Xml) {
                return true;
            }
        }
        return false;
    }
}
