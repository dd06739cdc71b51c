/*
 * Pairs a total with one page of Articlesub items; total starts at zero and the list starts null
 * until set.
 */
package com.bean;

import java.util.ArrayList;

/** 新闻列表页 */
public class ArticlePage {
	private int total;
	private ArrayList<Articlesub> articles;

	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public ArrayList<Articlesub> getArticles() { return articles; }
	public void setArticles(ArrayList<Articlesub> articles) { this.articles = articles; }
}
