<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - E2E contacts</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>E2E contacts</h2>
	<p><a href="${ctx}/E2E/addpage">Add</a></p>
	<form id="search" action="${ctx}/E2E/SearchE2E" onsubmit="return search()">
		Area <select name="e2e_area"><option value=""></option><c:forEach items="${areaList}" var="item"><option>${item}</option></c:forEach></select>
		Role <select name="e2e_role"><option value=""></option><c:forEach items="${roleList}" var="item"><option>${item}</option></c:forEach></select>
		Email <input name="e2e_email">
		<input type="submit" value="Search">
	</form>
	<table id="rows" data-type="4" data-fields="e2e_area,e2e_role,e2e_tower,e2e_email">
		<thead><tr><th>cn</th><th>Area</th><th>Role</th><th>Tower</th><th>Email</th><th></th></tr></thead>
		<tbody></tbody>
	</table>
</body>
</html>
