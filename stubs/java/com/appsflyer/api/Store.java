// Stands in for Store of the AppsFlyer purchase connector (com.appsflyer:purchase-connector, which
// the registry does not serve): the store whose purchases a PurchaseClient reports.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
