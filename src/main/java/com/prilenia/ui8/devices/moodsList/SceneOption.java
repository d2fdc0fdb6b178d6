/*
 * Jackson-mapped mood entry with an integer id and a localized name made of a language tag and
 * text. Ordering and equality both use only the id, so two options with the same id but different
 * names compare equal.
 */
package com.prilenia.ui8.devices.moodsList;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SceneOption implements Comparable {
    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private LocalizedName name;

    public int getId() {
        return id;
    }

    public LocalizedName getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int compareTo(Object o) {
        SceneOption so = (SceneOption) o;
        return Integer.compare(this.id,so.id);
    }

    public void setName(LocalizedName name) {
        this.name = name;
    }

    public class LocalizedName {
        @JsonProperty("lang_tag")
        private String langTag;

        @JsonProperty("text")
        private String text;

        public String getText() {
            return text;
        }

        public void setLangTag(String langTag) {
            this.langTag = langTag;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Casts directly, so a null argument throws NullPointerException and any other type throws
     * ClassCastException.
     */
    @Override
    public boolean equals(Object other) {
        SceneOption otherSceneOption = (SceneOption) other;
        return this.id == otherSceneOption.id;
    }
}
