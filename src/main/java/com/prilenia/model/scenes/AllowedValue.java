package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One value an action argument allows. Nothing reads its content yet, so it binds none of the
 * JSON's properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllowedValue 
{
}
