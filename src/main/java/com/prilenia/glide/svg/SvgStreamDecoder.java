/*
 * Glide decoder that parses an InputStream into a W3C DOM Document for the SVG pipeline. handles
 * accepts every stream, so this decoder is tried wherever it is registered for InputStream to
 * Document.
 */
package com.prilenia.glide.svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class SvgStreamDecoder implements ResourceDecoder<InputStream, Document> {
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<Document> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // Parses the whole stream with a default factory, which is not namespace-aware. Parse
            // errors come out as IOException, so Glide treats them as a failed decode.
            Document document = builder.parse(source);
            return new SimpleResource<>(document);
        } catch(ParserConfigurationException | SAXException ex) {
            throw new IOException("Cannot load XML from stream", ex);
        }
    }
}
