/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garsario.mainapp.entity;

public class NewsContentModel {

}
