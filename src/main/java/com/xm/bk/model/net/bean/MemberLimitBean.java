/*
 * Serializable holder of numeric limits arranged in pairs, one plain field and one prefixed with
 * "non", for assets, books, budgets, first and child categories, cycles, templates, labels and
 * bills, plus a contestPackage list of strings. Each int field starts from a built-in default, so
 * a default-constructed instance that is only partly filled still holds numbers for the fields
 * never set. The class only stores the values; nothing here chooses which field of a pair applies.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;
import java.util.List;

public class MemberLimitBean implements Serializable {
    /**
     * Most plain fields default to -1 while their "non" partners default to small non-negative
     * numbers, for example asset -1 against nonAsset 4 and book -1 against nonBook 1.
     */
    private int asset = -1;
    private int book = -1;
    private int budget = -1;
    private int childCategory = -1;
    private int cycle = -1;
    /**
     * contestPackage has no default and is null until set, unlike every int field in this class.
     */
    private List<String> contestPackage;
    private int firstCategory = -1;
    private int nonAsset = 4;
    private int nonBook = 1;
    private int nonBudget = 3;
    private int nonChildCategory = 5;
    private int nonCycle = 0;
    private int nonFirstCategory = 8;
    private int nonTemplate = 1;
    private int template = -1;
    /**
     * label and nonLabel break the pattern of the other pairs: the plain field has the positive
     * default 12, and the "non" field defaults to 0.
     */
    private int label = 12;
    private int nonLabel = 0;
    /**
     * bill follows the usual pattern, with bill -1 against nonBill 2.
     */
    private int bill = -1;
    private int nonBill = 2;

    public int getAsset() {
        return this.asset;
    }

    public int getBill() {
        return bill;
    }

    public int getBook() {
        return this.book;
    }

    public int getBudget() {
        return this.budget;
    }

    public int getChildCategory() {
        return this.childCategory;
    }

    public List<String> getContestPackage() {
        return this.contestPackage;
    }

    public int getCycle() {
        return this.cycle;
    }

    public int getFirstCategory() {
        return this.firstCategory;
    }

    public int getLabel() {
        return this.label;
    }

    public int getNonAsset() {
        return this.nonAsset;
    }

    public int getNonBill() {
        return nonBill;
    }

    public int getNonBook() {
        return this.nonBook;
    }

    public int getNonBudget() {
        return this.nonBudget;
    }

    public int getNonChildCategory() {
        return this.nonChildCategory;
    }

    public int getNonCycle() {
        return this.nonCycle;
    }

    public int getNonFirstCategory() {
        return this.nonFirstCategory;
    }

    public int getNonLabel() {
        return this.nonLabel;
    }

    public int getNonTemplate() {
        return this.nonTemplate;
    }

    public int getTemplate() {
        return this.template;
    }

    public void setAsset(int asset) {
        this.asset = asset;
    }

    public void setBill(int bill) {
        this.bill = bill;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setChildCategory(int childCategory) {
        this.childCategory = childCategory;
    }

    public void setContestPackage(List<String> contestPackage) {
        this.contestPackage = contestPackage;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setNonAsset(int nonAsset) {
        this.nonAsset = nonAsset;
    }

    public void setNonBill(int nonBill) {
        this.nonBill = nonBill;
    }

    public void setNonBook(int nonBook) {
        this.nonBook = nonBook;
    }

    public void setNonBudget(int nonBudget) {
        this.nonBudget = nonBudget;
    }

    public void setNonChildCategory(int nonChildCategory) {
        this.nonChildCategory = nonChildCategory;
    }

    public void setNonCycle(int nonCycle) {
        this.nonCycle = nonCycle;
    }

    public void setNonFirstCategory(int nonFirstCategory) {
        this.nonFirstCategory = nonFirstCategory;
    }

    public void setNonLabel(int nonLabel) {
        this.nonLabel = nonLabel;
    }

    public void setNonTemplate(int nonTemplate) {
        this.nonTemplate = nonTemplate;
    }

    public void setTemplate(int template) {
        this.template = template;
    }
}
