/*
 * Holds a text with its language tag, bound from JSON; Label, Prefix and Suffix inherit it.
 */
package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Text
{
  @JsonProperty("lang_text")
  String lang_text;

  @JsonProperty("langTag") 
  String lang_tag; 

  @JsonProperty("text") 
  String text; 

  /**
   * Prefers the langTag value and falls back to lang_text when it is null.
   */
  public String getLangTag() { return (lang_tag == null) ? lang_text : lang_tag; }
  public String getText() { return text; }
  public void setLang_tag(String lang_tag) { this.lang_tag = lang_tag; }
  public void setLang_text(String lang_text) { this.lang_text = lang_text; }
  public void setText(String text) { this.text = text; } 
}
