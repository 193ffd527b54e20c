/*
 * Category objects form a tree under the shared static ROOT, built one node at a time from JSON by
 * createCategory and attached with addChilds or addToRoot. toList flattens everything below ROOT
 * in depth-first pre-order, and getCategoryById searches that flattened list. Both therefore see
 * only what has already been attached to ROOT, and before that they return an empty list or null.
 * HOT, RECOMMENED_BY_GURU and ABOUT are fixed instances that other code compares by reference, and
 * lookups find them only if they were added under ROOT.
 */
package com.dalnovex.galaxysuggest.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Category {

	private int id;
	private String englishName;
	private String thaiName;
	private String slug;
	private int parentCatId;
	private boolean showLeftMenu;
	private int order;
	private String icon;
	private String image;
	private String imagePrssed;
	private int categoryImageId;
	private String url;
	private boolean enable;
	/**
	 * Holds the very list passed to the three-argument constructor, not a copy, so later changes
	 * to that list change this node's children.
	 */
	private final List<Category> childs;
	private String color;

	/**
	 * ROOT itself never appears in toList's result; only its descendants do.
	 */
	public final static Category ROOT = new Category(0, "");
	public final static Category HOT = new Category(999, "hot");
	public final static Category RECOMMENED_BY_GURU = new Category(997,
			"recommened_by_guru");
	public final static Category ABOUT = new Category(998, "about");

	public Category(int id, String englishName) {
		this(id, englishName, new ArrayList<Category>());
	}

	public Category(int id, String englishName, List<Category> childs) {
		this.id = id;
		this.englishName = englishName;
		this.childs = childs;
	}

	public void setCategoryImageId(int imageId) {
		this.categoryImageId = imageId;
	}

	public int getCategoryImageId() {
		return categoryImageId;
	}

	public int getId() {
		return id;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setThaiName(String thaiName) {
		this.thaiName = thaiName;
	}

	public String getThaiName() {
		return thaiName;
	}

	public List<Category> getChilds() {
		return childs;
	}

	public void addChilds(Category child) {
		this.childs.add(child);
	}

	public void addChilds(List<Category> childs) {
		this.childs.addAll(childs);
	}

	public boolean hasChild() {
		return this.childs.size() > 0;
	}

	public static List<Category> toList() {
		return getChildList(ROOT);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isShowLeftMenu() {
		return showLeftMenu;
	}

	public void setShowLeftMenu(boolean showLeftMenu) {
		this.showLeftMenu = showLeftMenu;
	}

	public void setParentCatId(int catId) {
		this.parentCatId = catId;
	}

	public int getParentCatId() {
		return parentCatId;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getSlug() {
		return slug;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Although this is an instance method, it edits the static ROOT whichever object it is called
	 * on. Clearing first makes a repeated load replace the top level instead of appending
	 * duplicates.
	 */
	public void addToRoot(List<Category> cats) {
		ROOT.clear();
		ROOT.addChilds(cats);
	}

	public void setImagePrssed(String image) {
		this.imagePrssed = image;
	}

	public String getImagePrssed() {
		return imagePrssed;
	}

	public void clear() {
		this.childs.clear();
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	/**
	 * Recursive pre-order walk in which each child is added before its own descendants, so ROOT
	 * with children A (holding A1) and B yields [A, A1, B]. A node reachable along two paths is
	 * listed twice.
	 */
	private static List<Category> getChildList(Category category) {
		List<Category> categories = new ArrayList<Category>();
		for (int i = 0; i < category.getChilds().size(); i++) {
			categories.add(category.getChilds().get(i));
			if (category.getChilds().size() > 0) {
				categories.addAll(getChildList(category.getChilds().get(i)));
			}
		}
		return categories;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isEnable() {
		return this.enable;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private void setId(int id) {
		this.id = id;
	}

	private void setEnglishName(String eng) {
		this.englishName = eng;
	}

	/**
	 * Copies every display field of category onto this object but takes the id and English name
	 * from the arguments; the child list and categoryImageId keep their current values.
	 */
	public void duplicate(Category category, int id, String eng) {
		setId(id);
		setEnglishName(eng);
		setThaiName(category.thaiName);
		setShowLeftMenu(category.showLeftMenu);
		setOrder(category.order);
		setParentCatId(category.parentCatId);
		setSlug(category.slug);
		setIcon(category.icon);
		setImage(category.image);
		setImagePrssed(category.imagePrssed);
		setEnable(category.enable);
		setUrl(category.url);
		setColor(category.color);
	}

	/**
	 * Every listed key is required, because org.json's getInt, getString and getBoolean throw
	 * JSONException when a key is absent or cannot be converted, so one bad field rejects the
	 * whole object. Children are not read here, and categoryImageId stays 0.
	 */
	public static final Category createCategory(JSONObject cat)
			throws JSONException {
		int id = cat.getInt("cat_id");
		String eng = cat.getString("english_name");
		int parent_id = cat.getInt("parent");
		int order = cat.getInt("order");
		boolean show_left_menu = cat.getBoolean("show_left_menu");
		String image = cat.getString("image");
		String image_pressed = cat.getString("image_pressed");
		String icon = cat.getString("icon");
		String th = cat.getString("thai_name");
		String slug = cat.getString("slug");

		boolean enable = cat.getBoolean("enable");

		String url = cat.getString("url");

		String color = cat.getString("color");

		Category category = new Category(id, eng);
		category.setThaiName(th);
		category.setShowLeftMenu(show_left_menu);
		category.setOrder(order);
		category.setParentCatId(parent_id);
		category.setSlug(slug);
		category.setIcon(icon);
		category.setImage(image);
		category.setImagePrssed(image_pressed);
		category.setEnable(enable);
		category.setUrl(url);
		category.setColor(color);

		return category;

	}

	/**
	 * Rebuilds the whole flattened list on every call and scans it in pre-order, so when ids
	 * repeat the first match wins; null means no match below ROOT.
	 */
	public static final Category getCategoryById(int id) {
		List<Category> cats = Category.toList();
		Iterator<Category> iterator = cats.iterator();
		while (iterator.hasNext()) {
			Category cat = iterator.next();
			if (cat.id == id) {
				return cat;
			}
		}
		return null;
	}

}
