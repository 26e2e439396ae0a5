<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Administrators</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Administrators</h2>
	<form id="search" action="${ctx}/Admin/searchAdmin" onsubmit="return search()">
		Name <input name="admin_name">
		Email <input name="admin_email">
		<input type="submit" value="Search">
	</form>
	<table id="rows" data-type="6" data-fields="admin_name,admin_email">
		<thead><tr><th>cn</th><th>Name</th><th>Email</th><th></th></tr></thead>
		<tbody></tbody>
	</table>
	<h3>Add</h3>
	<form action="${ctx}/Admin/add" onsubmit="return add(this)">
		Name <input name="admin_name">
		Email <input name="admin_email">
		<input type="submit" value="Add">
	</form>
	<p id="result"></p>
</body>
</html>
