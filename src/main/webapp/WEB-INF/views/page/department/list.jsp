<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Departments</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Departments</h2>
	<p><a href="${ctx}/Dep/addpage">Add</a> | <a href="${ctx}/Dep/batchaddpage">Batch add</a></p>
	<form id="search" action="${ctx}/Dep/SearchDep" onsubmit="return search()">
		Code <input name="dep_code">
		Manager <input name="dep_manager">
		Tower <select name="dep_tower"><option value=""></option><c:forEach items="${towerList}" var="item"><option>${item}</option></c:forEach></select>
		Function area <select name="dep_functionarea"><option value=""></option><c:forEach items="${functionAreaList}" var="item"><option>${item}</option></c:forEach></select>
		Delivery centre <input name="dep_deliverycenter">
		<input type="submit" value="Search">
	</form>
	<table id="rows" data-type="2" data-fields="dep_code,dep_manager,dep_tower,dep_functionarea,dep_deliverycenter">
		<thead><tr><th>cn</th><th>Code</th><th>Manager</th><th>Tower</th><th>Function area</th><th>Delivery centre</th><th></th></tr></thead>
		<tbody></tbody>
	</table>
</body>
</html>
