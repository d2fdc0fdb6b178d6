/*
 * Rewrites attributes on elements of a parsed SVG DOM before it is turned into a drawable.
 * transform copies the source document into a fresh one, then for each ElementAttribute finds the
 * first element whose id matches and sets the named attribute on it. The disk cache key, equals
 * and hashCode all derive from the same attribute list, so two transformations with identical
 * entries in identical order share cache entries and compare equal.
 */
package com.prilenia.glide.svg;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SvgAttributeTransformation implements Transformation<Document> {

    /**
     * Edits are applied in array order, so a later entry for the same element and attribute name
     * overwrites an earlier one. transform needs this array non-null, while the key, equals and
     * hashCode methods accept null.
     */
    public SvgSource.ElementAttribute[] attributes;

    public SvgAttributeTransformation(SvgSource.ElementAttribute[] attributes) {
        this.attributes = attributes;
    }

    @Override
    public Resource<Document> transform(@NonNull Context context, @NonNull Resource<Document> resource, int outWidth, int outHeight) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document destDoc = builder.newDocument();

            // Work on a copy so the cached source document stays unchanged
            Node srcNode = resource.get().getDocumentElement();
            // The deep import copies the whole subtree into destDoc, because a DOM node owned by
            // another document cannot be appended directly.
            Node copiedNode = destDoc.importNode(srcNode, true);
            destDoc.appendChild(copiedNode);

            for (SvgSource.ElementAttribute attribute : attributes) {
                Element element = findElementById(destDoc, attribute.elementId);
                // Ids with no matching element are skipped silently instead of failing the load.
                if (element != null) {
                    element.setAttribute(attribute.attributeName, attribute.attributeValue);
                }
            }
            return new SimpleResource<>(destDoc);

        } catch (ParserConfigurationException e) { e.printStackTrace(); }

        return null;
    }

    /**
     * Scans every element in document order and returns the first whose id attribute equals id. A
     * null id never matches, since getAttribute returns a string even when the attribute is
     * absent.
     */
    private static Element findElementById(Document doc, String id) {
        NodeList nodes = doc.getElementsByTagName("*");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element candidate = (Element) nodes.item(i);
            if (TextUtils.equals(id, candidate.getAttribute("id"))) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Builds the same text as hashCode, e.g. one entry with id door, name fill and value red
        // gives "XmlTransformation - filldoor" with red between fill and door, followed by " - ".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("XmlTransformation").append(" - ");
        if (attributes != null) {
            for (SvgSource.ElementAttribute attribute : attributes) {
                stringBuilder.append(attribute.attributeName);
                stringBuilder.append(attribute.attributeValue);
                stringBuilder.append(attribute.elementId);
                stringBuilder.append(" - ");
            }
        }
        messageDigest.update(stringBuilder.toString().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SvgAttributeTransformation) {
            SvgSource.ElementAttribute[] otherAttributes = ((SvgAttributeTransformation) obj).attributes;
            if (attributes == null || otherAttributes == null) {
                // Both null counts as equal; exactly one null does not.
                return attributes == otherAttributes;
            }
            if (attributes.length != otherAttributes.length) {
                return false;
            }
            // Entries are compared position by position, so the same edits in a different order
            // are not equal.
            for (int i = 0; i < otherAttributes.length; i++) {
                if (!TextUtils.equals(attributes[i].attributeName, otherAttributes[i].attributeName) || !TextUtils.equals(attributes[i].attributeValue, otherAttributes[i].attributeValue) || !TextUtils.equals(attributes[i].elementId, otherAttributes[i].elementId)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("XmlTransformation").append(" - ");
        if (attributes != null) {
            for (SvgSource.ElementAttribute attribute : attributes) {
                stringBuilder.append(attribute.attributeName);
                stringBuilder.append(attribute.attributeValue);
                stringBuilder.append(attribute.elementId);
                stringBuilder.append(" - ");
            }
        }
        return stringBuilder.toString().hashCode();
    }
}
