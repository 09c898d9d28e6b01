package com.garsario.mainapp.entity;

/**
 * The ListCompany reply as FeolApi.getBusinessDirectoryList returns it: the same reply that
 * CompanyBusiness reads (retCode, errorMsg, pages and companyList).
 */
public class BusinessDirectoryListResponse extends CompanyBusiness {
}
