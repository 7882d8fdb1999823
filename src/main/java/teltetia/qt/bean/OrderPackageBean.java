package teltetia.qt.bean;

/**
 * One package of an appraisal's order list: the same fields as a business package.
 */
public class OrderPackageBean extends BussinessPackageBean {
}
