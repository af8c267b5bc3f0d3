/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.prinelio.friendread.bean;

public class AdBean {
}
