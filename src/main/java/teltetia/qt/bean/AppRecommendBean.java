package teltetia.qt.bean;

/**
 * An entry of the app recommendation page.
 */
public class AppRecommendBean {
}
